/*
 * Groups app-wide helpers that are shared through a lazily created singleton and through static
 * fields. The helpers load a drawable resource into an ImageView with a random pastel placeholder,
 * open a URL in a Custom Tab, and copy Firebase Remote Config values into Prefs.
 * openUrlInCustomTab first classifies the active network and opens nothing when offline; it then
 * picks a Custom Tabs browser package once and caches it in the static packageNameToUse for later
 * calls. loadRemoteConfig sets defaults and fetches, and its completion calls applyRemoteConfig.
 * applyRemoteConfig writes each value to Prefs and, four seconds later, requests an interstitial
 * ad whose close starts PolicyActivity and finishes the calling activity.
 */
package com.elvenex.sexyvideocall.constant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.elvenex.sexyvideocall.aa.PolicyActivity;
import com.elvenex.sexyvideocall.videochat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Instance methods read the Remote Config field, so callers reach them through getInstance; the
 * image, dialog and cache members are static and need no instance.
 */
public class Utils {

    /**
     * Assigned only in getInstance and null until its first call.
     */
    public static Utils instance;
    /**
     * Cancelled by dismissProgressDialog when it is non-null and showing.
     */
    public static AlertDialog altDialogProgress;
    public static AlertDialog altDialogAds;
    /**
     * The Custom Tabs browser package chosen by openUrlInCustomTab, kept for later calls.
     */
    public static String packageNameToUse;

    /**
     * Loads the drawable resource id path with center crop and high priority. The placeholder and
     * the error drawable are drawn from vibrantLightColorList independently, so a failed load can
     * show a different pastel than the one shown while loading. Exceptions thrown while building
     * the request are printed, not rethrown.
     */
    public static void loadImageIntoView(Context mContext, ImageView imageView, int path) {
        try {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(vibrantLightColorList[new Random().nextInt(vibrantLightColorList.length)])
                    .priority(Priority.HIGH);
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .error(vibrantLightColorList[new Random().nextInt(vibrantLightColorList.length)])
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Eight pastel fills picked with Random.nextInt(8), so each index from 0 to 7 is equally
     * likely.
     */
    private static final ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#ffcdd2")),
            new ColorDrawable(Color.parseColor("#e1bee7")),
            new ColorDrawable(Color.parseColor("#b39ddb")),
            new ColorDrawable(Color.parseColor("#90caf9")),
            new ColorDrawable(Color.parseColor("#b388ff")),
            new ColorDrawable(Color.parseColor("#ff8a65")),
            new ColorDrawable(Color.parseColor("#dce775")),
            new ColorDrawable(Color.parseColor("#ffcc80"))};

    /**
     * Opens url only when an active network is detected and shows a toast otherwise. The tab is
     * themed black, with a bitmap close icon and slide animations, and is bound to the cached or
     * newly chosen Custom Tabs package. When no such package is found, the URL goes to a plain
     * ACTION_VIEW intent instead.
     */
    public void openUrlInCustomTab(Context mContext, String url) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Codes are 0 for no usable network, 1 for cellular, 2 for Wi-Fi and 3 for VPN. Only zero
        // versus non-zero is read below, so an active network with none of these transports stays
        // 0 and is handled as offline.
        int NETWORK_TYPE = 0;
        // API 23 and up reads transports from NetworkCapabilities; older releases use the legacy
        // NetworkInfo type constants, mapped to the same codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager == null) {
                NETWORK_TYPE = 0;
            } else {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = connectivityManager
                        .getNetworkCapabilities(network);
                // Transports are tested in the order Wi-Fi, cellular, VPN, so a network that
                // reports more than one of them takes the first match.
                if (capabilities == null) {
                    NETWORK_TYPE = 0;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    NETWORK_TYPE = 2;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    NETWORK_TYPE = 1;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    NETWORK_TYPE = 3;
                }
            }
        } else {
            if (connectivityManager == null) {
                NETWORK_TYPE = 0;
            } else {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork == null) {
                    NETWORK_TYPE = 0;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    NETWORK_TYPE = 2;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    NETWORK_TYPE = 1;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_VPN) {
                    NETWORK_TYPE = 3;
                }
            }
        }
        if (NETWORK_TYPE != 0) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabColorSchemeParams colorSchemeParams = new CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(ContextCompat.getColor(mContext, R.color.colorBlack))
                    .setToolbarColor(ContextCompat.getColor(mContext, R.color.colorBlack))
                    .setSecondaryToolbarColor(ContextCompat.getColor(mContext, R.color.colorBlack))
                    .build();

            // The close button takes a Bitmap, so the icon is drawn onto a canvas at its intrinsic
            // width and height.
            Drawable backArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_back);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && backArrow != null) {
                // Before API 21 the drawable is wrapped with DrawableCompat and mutated, so
                // drawing it here does not change state it shares with other users of the same
                // resource.
                backArrow = DrawableCompat.wrap(backArrow).mutate();
            }
            Bitmap b = null;
            if (backArrow != null) {
                b = Bitmap.createBitmap(backArrow.getIntrinsicWidth(),
                        backArrow.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                backArrow.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                backArrow.draw(canvas);

            }
            builder.setCloseButtonIcon(b);
            // The tab slides in from the right, and the exit uses the platform slide pair so that
            // closing reverses the motion.
            builder.setStartAnimations(mContext, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(mContext, android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
            builder.setDefaultColorSchemeParams(colorSchemeParams);
            CustomTabsIntent customTabsIntent = builder.build();
            Uri uri = Uri.parse(url);
            // Runs when no Custom Tabs package is known. It launches from the captured mContext
            // rather than its context argument, and any failure to start an activity becomes a
            // Browser not found toast.
            ChromTabActivity.CustomTabFallback customTabFallback = new ChromTabActivity.CustomTabFallback() {
                @Override
                public void onFallback(Context context, Uri uri) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Browser not found", Toast.LENGTH_LONG).show();
                    }
                }
            };
            // packageNameToUse caches the chosen browser across calls, and the lookup
            // below runs only while it is null. When no browser supports Custom Tabs, the cache
            // stays null and the whole scan repeats on every call.
            String packageName = packageNameToUse;
            if (packageName == null) {
                // Look up a browser package that supports Custom Tabs and cache it
                PackageManager packageManager = mContext.getPackageManager();
                // A fixed http URL is resolved instead of url, so the browser list does not depend
                // on the link being opened.
                Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
                // With no flags, resolveActivity returns the default handler for web links, and
                // its package is compared with the candidates below.
                ResolveInfo defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0);
                String defaultViewHandlerPackage = null;
                if (defaultViewHandlerInfo != null) {
                    defaultViewHandlerPackage = defaultViewHandlerInfo.activityInfo.packageName;
                }
                List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(activityIntent, 0);
                List<String> packagesSupportingCustomTabs = new ArrayList<>();
                // An activity counts only if its own package also resolves a service for the
                // Custom Tabs service action.
                for (ResolveInfo resolveInfo : resolvedActivities) {
                    Intent serviceIntent = new Intent();
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                    serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(resolveInfo.activityInfo.packageName);
                    }
                }
                // With zero candidates the cache stays null and the fallback runs, and a single
                // candidate is taken directly. With several, the default handler wins only if it
                // is a candidate and no specialized handler exists. Otherwise the first package
                // found in a fixed list of four is used, and if none of them is installed the
                // cache stays null.
                if (packagesSupportingCustomTabs.isEmpty()) {
                    packageNameToUse = null;
                } else if (packagesSupportingCustomTabs.size() == 1) {
                    packageNameToUse = packagesSupportingCustomTabs.get(0);
                } else {
                    boolean useDefaultViewHandler = false;
                    if (!TextUtils.isEmpty(defaultViewHandlerPackage)) {
                        // A handler with data authorities and paths is specialized for certain URLs
                        boolean hasSpecializedHandler = false;
                        try {
                            List<ResolveInfo> handlers = mContext.getPackageManager()
                                    .queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER);
                            if (handlers != null && handlers.size() != 0) {
                                // An entry counts as specialized only when its filter names both
                                // data authorities and data paths; the loop stops at the first
                                // such entry.
                                for (ResolveInfo resolveInfo : handlers) {
                                    IntentFilter filter = resolveInfo.filter;
                                    if (filter == null || filter.countDataAuthorities() == 0
                                            || filter.countDataPaths() == 0 || resolveInfo.activityInfo == null) {
                                        continue;
                                    }
                                    hasSpecializedHandler = true;
                                    break;
                                }
                            }
                        } catch (RuntimeException e) {
                            // The failure is logged and leaves hasSpecializedHandler false, so the
                            // default handler can still be chosen.
                            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                        }
                        useDefaultViewHandler = !hasSpecializedHandler
                                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackage);
                    }
                    if (useDefaultViewHandler) {
                        packageNameToUse = defaultViewHandlerPackage;
                    } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        packageNameToUse = "com.android.chrome";
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                        packageNameToUse = "com.chrome.beta";
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        packageNameToUse = "com.chrome.dev";
                    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                        packageNameToUse = "com.google.android.apps.chrome";
                    }
                }
                packageName = packageNameToUse;
            }
            // packageName is null only when the lookup found no usable package, in which case the
            // link opens outside a Custom Tab.
            if (packageName == null) {
                customTabFallback.onFallback(mContext, uri);
            } else {
                // Setting the package makes launchUrl open the tab in the chosen browser rather
                // than in whatever resolves the intent by default.
                customTabsIntent.intent.setPackage(packageName);
                customTabsIntent.launchUrl(mContext, uri);
            }
        } else {
            Toast.makeText(mContext, "No Internet connection!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Created when the object is built and reassigned by loadRemoteConfig; applyRemoteConfig reads
     * whichever instance this field holds at that moment.
     */
    public FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

    /**
     * Copies eight string values and five boolean values into Prefs under the same keys, so they
     * can be read through Prefs. It then waits 4000 ms on the main looper before asking AdsUtil
     * for an interstitial. The activity moves to PolicyActivity and finishes only when that
     * request's onAdClosed callback fires.
     */
    public void applyRemoteConfig(Activity activity) {
        Prefs.putString(ConstantValues.DATABASE_KEY, mFirebaseRemoteConfig.getString(ConstantValues.DATABASE_KEY));
        Prefs.putString(ConstantValues.ADMOB_NATIVE, mFirebaseRemoteConfig.getString(ConstantValues.ADMOB_NATIVE));
        Prefs.putString(ConstantValues.ADMOB_BANNER, mFirebaseRemoteConfig.getString(ConstantValues.ADMOB_BANNER));
        Prefs.putString(ConstantValues.ADMOB_FULL_SCREEN, mFirebaseRemoteConfig.getString(ConstantValues.ADMOB_FULL_SCREEN));
        Prefs.putString(ConstantValues.ADMOB_IN_APP_OPEN, mFirebaseRemoteConfig.getString(ConstantValues.ADMOB_IN_APP_OPEN));
        Prefs.putString(ConstantValues.RATE_TEXT, mFirebaseRemoteConfig.getString(ConstantValues.RATE_TEXT));
        Prefs.putString(ConstantValues.URL_1, mFirebaseRemoteConfig.getString(ConstantValues.URL_1));
        Prefs.putString(ConstantValues.URL_2, mFirebaseRemoteConfig.getString(ConstantValues.URL_2));
        Prefs.putBoolean(ConstantValues.F_REVIEW, mFirebaseRemoteConfig.getBoolean(ConstantValues.F_REVIEW));
        Prefs.putBoolean(ConstantValues.IS_MORE_AD, mFirebaseRemoteConfig.getBoolean(ConstantValues.IS_MORE_AD));
        Prefs.putBoolean(ConstantValues.IS_OTHER_AD, mFirebaseRemoteConfig.getBoolean(ConstantValues.IS_OTHER_AD));
        Prefs.putBoolean(ConstantValues.IS_ADMOB_AD, mFirebaseRemoteConfig.getBoolean(ConstantValues.IS_ADMOB_AD));
        Prefs.putBoolean(ConstantValues.IS_VISIBLE, mFirebaseRemoteConfig.getBoolean(ConstantValues.IS_VISIBLE));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdsUtil.getInstance().loadInterstitialAd(10000, false, false, new AdsUtil.AdCloseListenerGoogle() {
                    @Override
                    public void onAdClosed(int number) {
                        Intent intent = new Intent(activity, PolicyActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
            }
        }, 4000);
    }

    /**
     * Fetches only when ConstantValues.getNetworkType returns non-zero. A minimum fetch interval
     * of zero makes every call contact the server instead of reusing an earlier fetch.
     */
    public void loadRemoteConfig(Activity activity, View view) {
        if (ConstantValues.getNetworkType(activity) != 0) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // Values used for any key the server does not supply. Ad unit ids and links come from
            // string resources, RATE_TEXT is a fixed prompt, and IS_OTHER_AD is the only flag that
            // defaults to true.
            HashMap<String, Object> default_map = new HashMap<>();
            default_map.put(ConstantValues.ADMOB_FULL_SCREEN, activity.getString(R.string.ADMOB_FULLSCREEN));
            default_map.put(ConstantValues.ADMOB_BANNER, activity.getString(R.string.ADMOB_BANNER));
            default_map.put(ConstantValues.ADMOB_NATIVE, activity.getString(R.string.ADMOB_NATIVE));
            default_map.put(ConstantValues.ADMOB_IN_APP_OPEN, activity.getString(R.string.ADMOB_NATIVE));
            default_map.put(ConstantValues.URL_2, activity.getString(R.string.QurekaLink));
            default_map.put(ConstantValues.URL_1, activity.getString(R.string.predchamp));
            default_map.put(ConstantValues.DATABASE_KEY, activity.getString(R.string.DataKey));
            default_map.put(ConstantValues.RATE_TEXT, "Do you love this app?");
            default_map.put(ConstantValues.IS_MORE_AD, false);
            default_map.put(ConstantValues.F_REVIEW, false);
            default_map.put(ConstantValues.IS_OTHER_AD, true);
            default_map.put(ConstantValues.IS_ADMOB_AD, false);
            default_map.put(ConstantValues.IS_VISIBLE, false);
            mFirebaseRemoteConfig.setDefaultsAsync(default_map);
            // The completion listener runs on success and on failure alike, so applyRemoteConfig
            // runs after every fetch attempt and writes whatever values are active or default.
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            applyRemoteConfig(activity);
                        }
                    });
        } else {
            // When offline, an indefinite Snackbar stays until Try Again is tapped. The tap
            // re-enters this method with the tapped view as the new anchor, so another Snackbar
            // appears if the device is still offline.
            try {
                Snackbar.make(view, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Try Again", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadRemoteConfig(activity, v);
                            }
                        })
                        .setActionTextColor(activity.getResources().getColor(R.color.profilePrimaryDark))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when the dialog is null or not showing; an exception thrown by cancel is
     * printed, not rethrown.
     */
    public static void dismissProgressDialog() {
        try {
            if (altDialogProgress != null && altDialogProgress.isShowing()) {
                altDialogProgress.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

}
