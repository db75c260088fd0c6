/*
 * Checks the hub's navigation. Each button opens its screen. The settings icon and the back press
 * both open SettingActivity but store different "flag_screen" values. SettingActivity's back
 * handling then follows that value: a plain finish after "setting", and the quiz screen after
 * "exit".
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvenex.sexyvideocall.Screens;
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
    public void hubOpensCallRoomsGuideAndSettingsWhoseBackReturns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnCall).performClick();
        assertEquals(ConnectingCallActivity.class.getName(), Screens.next(main));
        main.findViewById(R.id.btnRoom).performClick();
        assertEquals(ChatRoomActivity.class.getName(), Screens.next(main));
        main.findViewById(R.id.btnGuide).performClick();
        assertEquals(GuideActivity.class.getName(), Screens.next(main));
        main.findViewById(R.id.imgSetting).performClick();
        assertEquals(SettingActivity.class.getName(), Screens.next(main));
        // The icon tap stores "setting", which the settings screen built below reads from the
        // shared Prefs.
        assertEquals("setting", Prefs.getString("flag_screen"));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // In "setting" mode, back only finishes the screen and starts nothing.
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
        assertNull(Screens.next(setting));
    }

    @Test
    public void backOpensSettingsAsExitScreenWhoseBackOpensTheQuiz() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the hub does not finish it; it opens the settings screen and stores "exit"
        // instead.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(SettingActivity.class.getName(), Screens.next(main));
        assertEquals("exit", Prefs.getString("flag_screen"));

        SettingActivity exit = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // In "exit" mode, the back icon both finishes the screen and starts QQuizActivity.
        exit.findViewById(R.id.imgBack).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(QQuizActivity.class.getName(), Screens.next(exit));
    }
}
