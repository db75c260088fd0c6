/*
 * Runs the app against a local HTTP server that answers each request with the file of that path
 * under stubs/data. It builds the splash activity as a launch would, then builds the first screen
 * that activity starts from its intent. Finally it prints the visible view tree of whichever
 * screen is current.
 */
package com.elvenex.sexyvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvenex.sexyvideocall.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Not a test: the README's start command runs it alone (surefire leaves it out of `mvn test`).
 * It serves stubs/data on this machine, starts the app as Android would (MyApplication, then the
 * launcher), follows the screens it opens and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/data", exchange.getRequestURI().getPath());
            // A missing file gets a 404 whose body is the four bytes null.
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "null".getBytes();
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both firebase properties point at the local server; the config URL maps to
        // stubs/data/remote-config.json.
        System.setProperty("firebase.database.url", url);
        System.setProperty("firebase.remoteconfig.url", url + "/remote-config.json");
        Screens.setOnline(true);
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Runs at most 30 rounds. Each sleeps 100 ms of real time for background threads and
            // advances the main looper clock by one second. If nothing is started in about 30 s of
            // app time, the splash screen is the one printed.
            for (int second = 0; second < 30; second++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    // The started class is loaded by name and built with the same intent, so its
                    // extras reach it; only this one hop is followed.
                    screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                            .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
                    break;
                }
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids show as their resource entry names after #; views without an id show nothing there.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // TextView subclasses such as buttons print their text, and images print only a marker.
        // Groups recurse with the same indent, so the output is a flat list.
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "image" + id);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
