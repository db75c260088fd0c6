/*
 * Builder.build must run before any get or put. Until then, getPreferences returns null and every
 * call here throws a NullPointerException. All puts use apply(), so later reads in the same
 * process see a new value at once while the disk write happens in the background.
 */
package com.elvenex.sexyvideocall.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's SharedPreferences. MyApplication builds it once; a missing string
 * reads as "", a missing boolean as false.
 */
public final class Prefs {

    /**
     * Null until Builder.build assigns it; a later build replaces it for all callers.
     */
    private static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * Returns defValue when the key is absent. For example, getString(ADMOB_BANNER, resource)
     * returns the resource until a value has been stored.
     */
    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static final class Builder {
        private Context context;
        /**
         * The mode and prefsName fields apply only when useDefaultSharedPreference is false; the
         * default preferences ignore both.
         */
        private int mode = Context.MODE_PRIVATE;
        private String prefsName;
        private boolean useDefaultSharedPreference;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefaultSharedPreference) {
            this.useDefaultSharedPreference = useDefaultSharedPreference;
            return this;
        }

        public void build() {
            // With the default option, the file is the app's standard preferences file. Otherwise
            // it is the named file, and the builder needs a prefsName set for that branch.
            preferences = useDefaultSharedPreference
                    ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(prefsName, mode);
        }
    }
}
