/*
 * Each key's value is spelled the same as its constant name, so one string serves both the Prefs
 * entry and the Remote Config parameter. getNetworkType turns the active network's transports into
 * the small codes listed in its comment.
 */
package com.elvenex.sexyvideocall.constant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The Prefs and Remote Config keys, and the network check the screens share.
 */
public final class ConstantValues {
    public static final String DATABASE_KEY = "DATABASE_KEY";
    public static final String ADMOB_NATIVE = "ADMOB_NATIVE";
    public static final String ADMOB_BANNER = "ADMOB_BANNER";
    public static final String ADMOB_FULL_SCREEN = "ADMOB_FULL_SCREEN";
    public static final String ADMOB_IN_APP_OPEN = "ADMOB_IN_APP_OPEN";
    public static final String RATE_TEXT = "RATE_TEXT";
    public static final String URL_1 = "URL_1";
    public static final String URL_2 = "URL_2";
    public static final String F_REVIEW = "F_REVIEW";
    public static final String IS_MORE_AD = "IS_MORE_AD";
    public static final String IS_OTHER_AD = "IS_OTHER_AD";
    /**
     * AppOpenManager reads this flag through Prefs.getBoolean, so it counts as false until it is
     * stored.
     */
    public static final String IS_ADMOB_AD = "IS_ADMOB_AD";
    public static final String IS_VISIBLE = "IS_VISIBLE";
    public static final String GUIDEIMAGE = "GUIDEIMAGE";
    public static final String GUIDETEXT = "GUIDETEXT";
    public static final String VIDEOLIST = "VIDEOLIST";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String FIRST = "FIRST";

    /**
     * 0 for no network, 1 for cellular, 2 for Wi-Fi and 3 for VPN, the codes Utils uses.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetwork returns null and the capabilities are null as
        // well, which gives 0. The call needs the ACCESS_NETWORK_STATE permission.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return 0;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 2;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 1;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return 3;
        }
        // Any other transport, such as Ethernet, gives 0, the same code as no network.
        return 0;
    }
}
