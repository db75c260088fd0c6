package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvenex.sexyvideocall.aa.QQuizActivity;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenCallRoomsAndGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnCall).performClick();
        assertEquals(ConnectingCallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnRoom).performClick();
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnGuide).performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsButtonOpensSettingsWhoseBackReturns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgSetting).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("setting", Prefs.getString("flag_screen"));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void backOpensSettingsAsExitScreenWhoseBackOpensTheQuiz() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("exit", Prefs.getString("flag_screen"));

        SettingActivity exit = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        exit.findViewById(R.id.imgBack).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(QQuizActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }
}
