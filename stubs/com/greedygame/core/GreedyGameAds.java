package com.greedygame.core;

/*
 * Stand-in for the GreedyGame SDK's entry point (an ad service, not rebuilt here): initialising it
 * keeps the app's configuration as the one instance the SDK's parts read and sets the SDK's storage
 * folder; destroying it tells the parts registered for that. The analytics signals the parts send
 * are kept in order, as the SDK's server is not served.
 */

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DestroyListener;
import unnamed.SDKHelper;

public final class GreedyGameAds {
    public static GreedyGameAds INSTANCE;
    public static final Companion Companion = new Companion();

    private final AppConfig appConfig;
    public final List<Object> signals = new ArrayList<>();

    private GreedyGameAds(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /** Initialises the SDK with the app's configuration; the second argument is an optional init listener. */
    public static void initialize(AppConfig appConfig, Object initListener) {
        // The init listener is never called here, unlike the GreedyGame SDK, which reports to it
        // whether initialisation succeeded or failed.
        INSTANCE = new GreedyGameAds(appConfig);
        SDKHelper.Holder.helper.storageBasePath = new File(appConfig.context.getFilesDir(), "greedygame");
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /** Takes an analytics signal for the SDK's server. */
    public void sendSignal(Object signal) {
        signals.add(signal);
    }

    /** Shuts the SDK down: the parts registered for it are told, then the instance is dropped. */
    public static void destroy() {
        for (DestroyListener listener : new ArrayList<>(Companion.destroyListeners)) {
            listener.onDestroy();
        }
        Companion.destroyListeners.clear();
        INSTANCE = null;
    }

    public static final class Companion {
        private final List<DestroyListener> destroyListeners = new ArrayList<>();

        public GreedyGameAds getINSTANCE$greedygame_release() {
            return INSTANCE;
        }

        public void addInternalDestroyListener$greedygame_release(DestroyListener listener) {
            destroyListeners.add(listener);
        }
    }
}
