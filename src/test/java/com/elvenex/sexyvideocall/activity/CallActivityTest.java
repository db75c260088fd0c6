/*
 * Robolectric tests of the call screen against a local server that supplies the video URL. Each
 * test sets the URL preference and builds the activity. It then drives the player and the main
 * looper until a playback state is reached or the activity finishes, and checks views, dialogs,
 * toasts and preferences.
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.constant.AppOpenManager;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;
import com.google.android.exoplayer2.Player;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import unnamed.Facing;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private HttpServer server;
    /**
     * Holds every /live response open until tearDown counts it down.
     */
    private final CountDownLatch hangUp = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        // /live sends a first chunk and holds the stream open until the test ends; /short ends at
        // once; any other path is a 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets a /live handler block on the latch without stalling the server's
        // other exchanges. The default executor would run them all on the dispatcher thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/live") || path.equals("/short")) {
                // A length of 0 makes the /live body chunked with no end. /short declares exactly
                // the 4096 bytes it sends, so the player sees the stream end.
                exchange.sendResponseHeaders(200, path.equals("/live") ? 0 : 4096);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(new byte[4096]);
                    out.flush();
                    if (path.equals("/live")) {
                        hangUp.await();
                    }
                } catch (InterruptedException ignored) {
                }
            } else {
                // -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        // true sends each test down the normal call path; firstCallClosesAfter5s sets it to false
        // to get the five-second first call.
        Prefs.putBoolean(ConstantValues.FIRST, true);
    }

    @After
    public void tearDown() {
        // Counting down first lets blocked /live handlers return before the server stops.
        hangUp.countDown();
        server.stop(0);
        // static: the next test class may run without MyApplication's AppOpenManager
        AppOpenManager.currentActivity = null;
    }

    private CallActivity call(String path) {
        // Written before the build, so it is already in place when the activity is created.
        Prefs.putString(ConstantValues.VIDEO_URL, "http://127.0.0.1:" + server.getAddress().getPort() + path);
        return Robolectric.buildActivity(CallActivity.class).setup().get();
    }

    /** Idles the main looper until the activity finishes or its player reaches the state. */
    private void waitFor(CallActivity activity, int state) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about 5 s of real time for the player's threads. A state
        // the player never reports, such as -1, makes the loop wait for finishing alone.
        for (int i = 0; i < 500 && !activity.isFinishing()
                && (activity.player == null || activity.player.getPlaybackState() != state); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a button of the latest dialog; AlertDialog hands the tap on through the looper. */
    private void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String dialogTitle() {
        // Reads the title from AppCompat's alertTitle view in the latest dialog.
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    @Test
    public void readyShowsTheCameraCardMutedThenClosesAfter20s() throws Exception {
        CallActivity activity = call("/live");
        waitFor(activity, Player.STATE_READY);

        // Waiting can also end at the loop bound, so the state is asserted rather than assumed.
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        assertEquals(View.VISIBLE, activity.cardView2.getVisibility());
        assertEquals(View.GONE, activity.cardView1.getVisibility());
        assertTrue(activity.cameraView2.isOpened());
        assertEquals(View.VISIBLE, activity.videoPlayer.getVisibility());
        assertEquals(0f, activity.player.getVolume(), 0f);
        assertFalse(Utils.altDialogProgress.isShowing());
        assertFalse(activity.isFinishing());

        // Twenty seconds of looper time after ready close the call with the left-call toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(activity.isFinishing());
        assertEquals("User left call..Search again", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Native graphics draw real pixels, which Screens.shows needs in order to compare the icon
     * colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void muteTogglesIconAndVolumeAndSwitchFlipsTheCamera() throws Exception {
        CallActivity activity = call("/live");
        waitFor(activity, Player.STATE_READY);

        // The first tap unmutes to full volume and the second mutes again, and each tap swaps the
        // icon.
        activity.imgMute.performClick();
        assertEquals(1f, activity.player.getVolume(), 0f);
        assertTrue(Screens.shows(activity.imgMute, R.drawable.ic_un_mute));
        activity.imgMute.performClick();
        assertEquals(0f, activity.player.getVolume(), 0f);
        assertTrue(Screens.shows(activity.imgMute, R.drawable.ic_mute));

        // Facing is compared only for change and return, so the test does not depend on which side
        // the camera starts on.
        Facing first = activity.cameraView2.getFacing();
        activity.findViewById(R.id.switchCamera).performClick();
        assertTrue(activity.cameraView2.getFacing() != first);
        activity.findViewById(R.id.switchCamera).performClick();
        assertEquals(first, activity.cameraView2.getFacing());
    }

    @Test
    public void reportAndBackAskBeforeClosing() throws Exception {
        CallActivity activity = call("/live");
        waitFor(activity, Player.STATE_READY);

        // Back asks before closing; the negative button keeps the call going.
        activity.onBackPressed();
        assertEquals("End Call?", dialogTitle());
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // Confirming a report closes the call as well as showing its toast.
        activity.findViewById(R.id.imgReport).performClick();
        assertEquals("Report User", dialogTitle());
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Your report has been sent", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A fresh call that is not waited on shows that confirming back finishes it even before
        // the player is ready.
        activity = call("/live");
        activity.onBackPressed();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissClosesAfterTheInterstitial() {
        // With IS_ADMOB_AD set, finishing happens in a later looper task rather than inside the
        // click.
        Prefs.putBoolean(ConstantValues.IS_ADMOB_AD, true);
        CallActivity activity = call("/live");
        activity.findViewById(R.id.dismiss).performClick();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endOfVideoAndUnreachableVideoClose() throws Exception {
        CallActivity activity = call("/short");
        // /short ends after its 4096 bytes, so the player reaches ENDED and the call closes with
        // the same toast as the timeout.
        waitFor(activity, Player.STATE_ENDED);
        assertTrue(activity.isFinishing());
        assertEquals("User left call..Search again", ShadowToast.getTextOfLatestToast());

        // The 404 path only fails. Waiting for the impossible state -1 lets the loop run until the
        // activity finishes.
        activity = call("/missing");
        waitFor(activity, -1);
        assertTrue(activity.isFinishing());
        assertFalse(Utils.altDialogProgress.isShowing());
    }

    @Test
    public void firstCallClosesAfter5s() {
        // false selects the first-call path. After 4900 ms the call is still open and after 5100
        // ms in total it is closed, so the limit lies between the two.
        Prefs.putBoolean(ConstantValues.FIRST, false);
        CallActivity activity = call("/live");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
        assertEquals("Search again!", ShadowToast.getTextOfLatestToast());
        // The first call leaves FIRST set to true, so the next call takes the normal path.
        assertTrue(Prefs.getBoolean(ConstantValues.FIRST));
    }
}
