package com.google.firebase.database;

/**
 * Small working replacement for Firebase Realtime Database (not served): see the README.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    public boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }
}
