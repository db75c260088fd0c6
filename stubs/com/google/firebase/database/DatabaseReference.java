package com.google.firebase.database;

/*
 * Small working replacement for Firebase Realtime Database's node reference (not served): one GET
 * of the node's JSON on a background thread, the answer handed to the listener on the main looper.
 */

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    try {
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
                        }
                        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            final JsonElement value = JsonParser.parseReader(reader);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDataChange(new DataSnapshot(value));
                                }
                            });
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // A failed connection, a ten-second timeout, a non-200 status or JSON that
                    // does not parse all end in onCancelled here, unlike Firebase, which keeps
                    // retrying an unreachable server.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // This error carries no code or message, unlike Firebase's
                            // DatabaseError.
                            listener.onCancelled(new DatabaseError());
                        }
                    });
                }
            }
        }).start();
    }
}
