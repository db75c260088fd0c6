package com.greedygame.core;

/*
 * Stand-in for the GreedyGame SDK's configuration (the SDK is not served): it keeps the context
 * that MyApplication gives it (the app id is not kept), the partner networks enabled for mediation
 * (none unless set) and the SDK's asset cache.
 */

import android.content.Context;

import java.io.File;

import unnamed.CacheManager;

public final class AppConfig {
    public final Context context;
    /** The partner networks enabled for mediation. */
    public final PartnerSettings partnerSettings = new PartnerSettings();
    private CacheManager cacheManager;

    private AppConfig(Builder builder) {
        this.context = builder.context;
    }

    /** The asset cache, made on first use in the app's cache folder. */
    public CacheManager getCacheManager() {
        if (cacheManager == null) {
            cacheManager = new CacheManager(new File(context.getCacheDir(), "greedygame"));
        }
        return cacheManager;
    }

    public static final class PartnerSettings {
        public boolean admobEnabled;
        public boolean mopubEnabled;
        public boolean facebookEnabled;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder withAppId(String appId) {
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
