/*
 * Tests how a link tapped on the quiz screen is opened in a custom tab. The default browser is
 * used when it offers a tabs service, otherwise another browser with one. The choice is cached in
 * Utils.packageNameToUse. Each test starts with that cache empty and Screens online; offline, a
 * toast appears and nothing starts.
 */
package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.aa.QQuizActivity;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    @Before
    public void online() {
        // packageNameToUse holds the resolved package; without clearing it, a previous test's
        // choice would be reused.
        Utils.packageNameToUse = null;
        Screens.setOnline(true);
    }

    /** A web browser; the one with the highest filter priority is the default one. */
    private void addBrowser(String packageName, int priority) throws Exception {
        // The activity answers http VIEW intents at the given priority; the service with the
        // custom tabs action is what marks the package as able to show custom tabs.
        ComponentName activity = new ComponentName(packageName, packageName + ".Browser");
        pm.addActivityIfNotPresent(activity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        view.setPriority(priority);
        pm.addIntentFilterForActivity(activity, view);
        ComponentName service = new ComponentName(packageName, packageName + ".TabsService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
    }

    /** Taps the quiz screen's image, which opens its link through openUrlInCustomTab. */
    private static Intent tapQuizImage() {
        QQuizActivity activity = Robolectric.buildActivity(QQuizActivity.class).setup().get();
        activity.findViewById(R.id.imgQureka).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void customTabGoesToTheDefaultBrowserElseToChromesChannels() throws Exception {
        // Priority 1 beats 0, so org.example.browser is the default and, having a tabs service, is
        // chosen and cached.
        addBrowser("org.example.browser", 1);
        addBrowser("com.chrome.beta", 0);
        Intent started = tapQuizImage();
        assertEquals("https://299.win.predchamp.com/", started.getDataString());
        assertEquals("org.example.browser", started.getPackage());
        assertEquals("org.example.browser", Utils.packageNameToUse);

        // The cache is cleared and the default browser's tabs service removed, so it no longer
        // qualifies; with com.chrome.beta and com.chrome.dev both present, beta is expected.
        Utils.packageNameToUse = null;
        pm.removeService(new ComponentName("org.example.browser", "org.example.browser.TabsService"));
        addBrowser("com.chrome.dev", 0);
        assertEquals("com.chrome.beta", tapQuizImage().getPackage());
    }

    @Test
    public void offlineShowsToastAndOpensNothing() {
        Screens.setOnline(false);
        assertNull(tapQuizImage());
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
    }
}
