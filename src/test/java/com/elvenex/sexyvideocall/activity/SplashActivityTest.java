package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    private volatile int status = 200;
    private final String json = "{\"URL_1\":\"https://example.org/one\",\"IS_VISIBLE\":true,\"DATABASE_KEY\":\"rooms\"}";

    @Before
    public void serveRemoteConfig() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/remote-config.json", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/remote-config.json");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(manager).setDefaultNetworkActive(true);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        } else {
            shadowOf(manager).setDefaultNetworkActive(false);
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /** Waits for the background fetch and its main-thread callback, then for the 4 s delay. */
    private static Intent policyOpenedFrom(SplashActivity activity, String urlOne) throws Exception {
        for (int i = 0; i < 500 && !Prefs.getString(ConstantValues.URL_1).equals(urlOne); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(urlOne, Prefs.getString(ConstantValues.URL_1));
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void offlineStartShowsSnackbarAndTryAgainFetchesThenOpensPolicy() throws Exception {
        setOnline(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Internet Connection", text.getText().toString());
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Try Again", action.getText().toString());

        setOnline(true);
        action.performClick();
        Intent next = policyOpenedFrom(activity, "https://example.org/one");
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Prefs.getBoolean(ConstantValues.IS_VISIBLE));
        assertEquals("rooms", Prefs.getString(ConstantValues.DATABASE_KEY));
        assertEquals("local-banner-unit", Prefs.getString(ConstantValues.ADMOB_BANNER));
    }

    @Test
    public void failedFetchKeepsTheDefaultsAndStillOpensPolicy() throws Exception {
        status = 500;
        setOnline(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = policyOpenedFrom(activity, FirebaseRemoteConfig.getInstance().getString(ConstantValues.URL_1));
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Prefs.getBoolean(ConstantValues.IS_OTHER_AD));
        assertEquals("Do you love this app?", Prefs.getString(ConstantValues.RATE_TEXT));
    }
}
