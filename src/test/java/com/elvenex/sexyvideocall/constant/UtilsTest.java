package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.elvenex.sexyvideocall.aa.QQuizActivity;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.LazyFactory;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static final String PREDCHAMP = "https://299.win.predchamp.com/";
    private ConnectivityManager manager;

    @Before
    public void online() {
        LazyFactory.packageNameToUse = null;
        manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static void addBrowser(String packageName, boolean customTabs, int priority) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName activity = new ComponentName(packageName, packageName + ".Browser");
        pm.addActivityIfNotPresent(activity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        view.addDataScheme("https");
        view.setPriority(priority);
        pm.addIntentFilterForActivity(activity, view);
        if (customTabs) {
            ComponentName service = new ComponentName(packageName, packageName + ".TabsService");
            pm.addServiceIfNotPresent(service);
            pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
    }

    /** Taps the quiz screen's image, which opens the predchamp link, and returns what it started. */
    private static Intent tapQuizImage() {
        QQuizActivity activity = Robolectric.buildActivity(QQuizActivity.class).setup().get();
        activity.findViewById(R.id.imgQureka).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void customTabGoesToTheDefaultBrowserElseToChromesChannels() throws Exception {
        addBrowser("org.example.browser", true, 1);
        addBrowser("com.chrome.beta", true, 0);
        Intent started = tapQuizImage();
        assertEquals(Uri.parse(PREDCHAMP), started.getData());
        assertEquals("org.example.browser", started.getPackage());
        assertEquals("org.example.browser", LazyFactory.packageNameToUse);

        LazyFactory.packageNameToUse = null;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeService(
                new ComponentName("org.example.browser", "org.example.browser.TabsService"));
        addBrowser("com.chrome.dev", true, 0);
        assertEquals("com.chrome.beta", tapQuizImage().getPackage());
    }

    @Test
    public void offlineShowsToastAndOpensNothing() {
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), null);
        assertNull(tapQuizImage());
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
    }
}
