/*
 * Exercises the room list of ChatRoomActivity against a local HTTP server that answers the
 * database requests. Each request takes the next queued answer, and the recorded request paths
 * show how often the video list was fetched and under which key. The first test checks that one
 * fetch is cached in Prefs and that room taps use every video before any repeats. The second
 * checks the offline toast, then the error snackbar and its retry.
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    private final List<String> answers = new CopyOnWriteArrayList<>(); // a JSON body, or "500"
    /**
     * Both lists are written on the server's handler thread and read on the test thread, hence the
     * copy-on-write lists.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ChatRoomActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below when the database URL
        // is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = answers.remove(0).getBytes();
            // The status depends only on body length: "500" is three bytes and is sent as status
            // 500, while any longer JSON body gets 200.
            exchange.sendResponseHeaders(body.length == 3 ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The property is set before the activity is built, so requests from the room buttons
        // reach this server.
        System.setProperty("firebase.database.url", "http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds. Each round idles the main
     * looper so that callbacks posted by the background fetch can run. It fails if the condition
     * still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void roomsFetchTheListOnceThenPlayEveryVideoBeforeRepeating() throws Exception {
        // The first tap finds no list yet, so it shows the error toast and opens nothing while its
        // fetch runs in the background.
        answers.add("{\"a\":{\"url\":\"a.mp4\"},\"b\":{\"url\":\"b.mp4\"},\"c\":{\"url\":\"c.mp4\"}}");
        activity.btnRoom1.performClick();
        assertEquals("Server error.Try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.next(activity));
        waitFor(() -> !Prefs.getString(ConstantValues.VIDEOLIST).isEmpty());

        HashSet<String> played = new HashSet<>();
        // Four taps over three videos: the fourth finds the list used up and refills it from the
        // list cached in Prefs.
        for (Button room : new Button[]{activity.btnRoom2, activity.btnRoom3, activity.btnRoom4, activity.btnRoom5}) {
            room.performClick();
            assertEquals(ConnectActivity.class.getName(), Screens.next(activity));
            played.add(Prefs.getString(ConstantValues.VIDEO_URL));
        }
        // three taps play the three videos, the fourth starts over from the cached list
        assertEquals(new HashSet<>(Arrays.asList("a.mp4", "b.mp4", "c.mp4")), played);
        // After the refill, the fourth tap took one of the three videos, so 3 - 1 = 2 remain.
        assertEquals(2, activity.randomModelList.size());
        // A single request on the default path proves the refill did not fetch again.
        assertEquals(Arrays.asList("/videos.json"), paths);
    }

    @Test
    public void offlineToastsAndAFailedReadOffersTryAgain() throws Exception {
        // The key stored here picks the request path, which becomes /rooms.json.
        Prefs.putString(ConstantValues.DATABASE_KEY, "rooms");
        // The first answer fails with status 500, and the retry gets a JSON array holding one
        // entry.
        answers.addAll(Arrays.asList("500", "[{\"url\":\"r.mp4\"}]"));
        // While offline, the tap only toasts and sends no request, so both queued answers stay
        // untouched.
        Screens.setOnline(false);
        activity.btnRoom3.performClick();
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());

        Screens.setOnline(true);
        activity.btnRoom3.performClick();
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        TextView tryAgain = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Try Again", tryAgain.getText().toString());
        // The retry sends the second request and takes the second answer.
        tryAgain.performClick();
        waitFor(() -> !Prefs.getString(ConstantValues.VIDEOLIST).isEmpty());
        assertEquals(Arrays.asList("/rooms.json", "/rooms.json"), paths);
        activity.btnRoom3.performClick();
        // With a single video in the list, the tap must store that video's URL.
        assertEquals("r.mp4", Prefs.getString(ConstantValues.VIDEO_URL));
    }
}
