package com.greedygame.core;

import android.content.Context;

/**
 * Stand-in for the GreedyGame SDK's configuration (the SDK is not served): it keeps the context and
 * the app id that MyApplication gives it.
 */
public final class AppConfig {
    public final Context context;
    public final String appId;

    private AppConfig(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
    }

    public static final class Builder {
        private final Context context;
        private String appId;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
