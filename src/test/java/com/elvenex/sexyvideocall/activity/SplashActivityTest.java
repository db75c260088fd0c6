/*
 * Runs SplashActivity against a local HTTP endpoint that acts as the remote config source. A latch
 * can hold its answer, and its status can be chosen per test. Every test ends the same way: the
 * fetched or default values reach Prefs, then after a 4 s delay and an interstitial,
 * PolicyActivity opens and the splash finishes. The cases are an offline retry from the snackbar,
 * a failed fetch that falls back to defaults, and a fetch that completes while the splash is
 * stopped.
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.aa.PolicyActivity;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    /**
     * The status and the latch are read on the server thread and replaced on the test thread,
     * hence volatile.
     */
    private volatile int status = 200;
    /**
     * A count of zero lets every request through at once; a test swaps in a count of one to hold
     * the reply until it counts down.
     */
    private volatile CountDownLatch answer = new CountDownLatch(0);

    @Before
    public void serveRemoteConfig() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rc.json", exchange -> {
            try {
                // An interrupt is ignored, so the reply is still sent.
                answer.await();
            } catch (InterruptedException ignored) {
            }
            // The body sets only URL_1 and IS_VISIBLE; keys such as ADMOB_BANNER keep their
            // default values.
            byte[] body = "{\"URL_1\":\"https://example.org/one\",\"IS_VISIBLE\":true}".getBytes("UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/rc.json");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Waits for the fetch to reach Prefs, then for the 4 s delay and the interstitial. */
    private static void assertPolicyOpensWith(SplashActivity activity, String urlOne) throws Exception {
        // Polls up to 500 times at 20 ms, about ten seconds, until the expected URL_1 reaches
        // Prefs.
        for (int i = 0; i < 500 && !Prefs.getString(ConstantValues.URL_1).equals(urlOne); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fourteen seconds of looper time is enough for the 4 s delay and the interstitial before
        // PolicyActivity starts.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals(urlOne, Prefs.getString(ConstantValues.URL_1));
        assertTrue(activity.isFinishing());
        assertEquals(PolicyActivity.class.getName(), Screens.next(activity));
    }

    @Test
    public void offlineShowsSnackbarWhoseTryAgainFetchesThenOpensPolicy() throws Exception {
        Screens.setOnline(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the posted tasks lets the snackbar attach before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Internet Connection", text.getText().toString());
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Try Again", action.getText().toString());

        Screens.setOnline(true);
        action.performClick();
        assertPolicyOpensWith(activity, "https://example.org/one");
        assertTrue(Prefs.getBoolean(ConstantValues.IS_VISIBLE));
        // ADMOB_BANNER is absent from the fetched body, yet it still reaches Prefs with its
        // default value.
        assertEquals("local-banner-unit", Prefs.getString(ConstantValues.ADMOB_BANNER));
    }

    @Test
    public void failedFetchCopiesTheDefaultsAndStillOpensPolicy() throws Exception {
        // A 500 status fails the fetch, so the expected URL_1 is whatever FirebaseRemoteConfig
        // itself holds.
        status = 500;
        Screens.setOnline(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertPolicyOpensWith(activity, FirebaseRemoteConfig.getInstance().getString(ConstantValues.URL_1));
        assertEquals("Do you love this app?", Prefs.getString(ConstantValues.RATE_TEXT));
    }

    @Test
    public void aFetchThatEndsWhileTheSplashIsStoppedOpensPolicyOnReturn() throws Exception {
        Screens.setOnline(true);
        answer = new CountDownLatch(1);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity is stopped before the latch opens, so the reply arrives while it is
        // stopped; resuming must still lead to PolicyActivity.
        splash.pause().stop();
        answer.countDown();
        splash.restart().start().resume();
        assertPolicyOpensWith(splash.get(), "https://example.org/one");
    }
}
