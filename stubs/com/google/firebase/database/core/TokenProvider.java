package com.google.firebase.database.core;

/**
 * Small working replacement for Firebase Realtime Database's token provider (not served): the
 * listener that unnamed.TokenFailureHandler reports a failed token fetch to.
 */
public interface TokenProvider {

    interface GetTokenCompletionListener {
        void onError(String error);
    }
}
