/*
 * Covers GuideActivity. Each list entry opens GuideDetailActivity, whose banner image and text are
 * checked. The room button goes to ChatRoomActivity either straight away or after an interstitial
 * dialog, depending on the ad flags.
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachEntryOpensDetailWithItsImageAndText() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The list is reached through the back button's parent; index 0 is taken as that button,
        // so the entries start at index 1.
        ViewGroup list = (ViewGroup) guide.findViewById(R.id.imgBack).getParent();
        // These are the expected banners in list order; the first two entries share g6.
        int[] images = {R.drawable.g6, R.drawable.g6, R.drawable.g5, R.drawable.g4, R.drawable.g1};
        for (int i = 0; i < images.length; i++) {
            list.getChildAt(i + 1).performClick();
            Intent next = shadowOf(guide).getNextStartedActivity();
            // The captured intent is fed back in, so the detail screen gets exactly the extras the
            // guide sent.
            GuideDetailActivity detail = Robolectric.buildActivity(GuideDetailActivity.class, next).setup().get();
            ImageView banner = detail.findViewById(R.id.imgBanner);
            assertTrue(Screens.shows(banner, images[i]));
            String text = ((TextView) detail.findViewById(R.id.txtGuide)).getText().toString();
            // The shown text must equal the value stored under GUIDETEXT. It must also be longer
            // than 100 characters, so an empty or short text fails.
            assertEquals(Prefs.getString(ConstantValues.GUIDETEXT), text);
            assertTrue(text.length() > 100);
        }
    }

    @Test
    public void roomButtonOpensChatRoomsStraightOrAfterInterstitial() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btnRoom).performClick();
        assertEquals(ChatRoomActivity.class.getName(), Screens.next(guide));

        // With both flags set, the tap shows the dialog and holds the navigation until the main
        // looper runs.
        Prefs.putBoolean(ConstantValues.IS_MORE_AD, true);
        Prefs.putBoolean(ConstantValues.IS_OTHER_AD, true);
        guide.findViewById(R.id.btnRoom).performClick();
        assertTrue(Utils.altDialogAds.isShowing());
        assertEquals(null, Screens.next(guide));
        ShadowLooper.idleMainLooper();
        assertEquals(false, Utils.altDialogAds.isShowing());
        assertEquals(ChatRoomActivity.class.getName(), Screens.next(guide));
        // Another 15 s of idle time proves that no second start of ChatRoomActivity was queued
        // behind the first.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(null, Screens.next(guide));
    }
}
