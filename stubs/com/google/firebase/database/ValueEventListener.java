package com.google.firebase.database;

/**
 * Small working replacement for Firebase Realtime Database's read callback (not served).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
