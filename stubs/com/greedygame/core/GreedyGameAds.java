package com.greedygame.core;

/**
 * Stand-in for the GreedyGame SDK's entry point (an ad service, not rebuilt here): initialising it
 * keeps the app's configuration as the one instance the SDK's parts read.
 */
public final class GreedyGameAds {
    public static GreedyGameAds INSTANCE;

    private final AppConfig appConfig;

    private GreedyGameAds(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /** Initialises the SDK with the app's configuration; the second argument is an optional init listener. */
    public static void b(AppConfig appConfig, Object initListener) {
        INSTANCE = new GreedyGameAds(appConfig);
    }

    public AppConfig a() {
        return appConfig;
    }
}
