package com.google.firebase.database;

/**
 * Small working replacement for Firebase Realtime Database (not served): see the README. Reads go
 * to the database's REST form, {@code <database url>/<path>.json}, where the database url is the
 * system property "firebase.database.url" (default http://127.0.0.1:9000, a server on this machine).
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * This is ignored here; the SDK would keep synced data on disk for offline reads.
     */
    public void setPersistenceEnabled(boolean enabled) {
        // nothing is cached, so there is nothing to keep
    }

    public DatabaseReference getReference(String path) {
        String url = System.getProperty("firebase.database.url", "http://127.0.0.1:9000");
        return new DatabaseReference(url + "/" + path + ".json");
    }
}
