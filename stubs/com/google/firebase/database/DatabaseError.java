package com.google.firebase.database;

/**
 * Small working replacement for Firebase Realtime Database's read error (not served): a read failed
 * (an HTTP error status, an unreachable server, JSON that does not parse).
 */
public class DatabaseError {
}
