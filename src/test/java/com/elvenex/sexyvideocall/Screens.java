/*
 * Helpers the Robolectric screen tests call. setOnline edits the shadow ConnectivityManager, and
 * next reads the intent an activity started. shows polls an ImageView until Glide has set a
 * bitmap, then compares the bitmap's centre pixel with a drawable's colour.
 */
package com.elvenex.sexyvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the screen tests share: the network state, the next screen started and the image shown. */
public final class Screens {

    /** Online is an active Wi-Fi network, offline no active network. */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online adds Wi-Fi capabilities to the active network; offline also clears the active
        // network info.
        shadowOf(manager).setDefaultNetworkActive(online);
        if (online) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        } else {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /** The class name of the next activity that activity started, or null. */
    public static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following intent or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Waits for Glide to show its bitmap in the view and tells whether the colour at its middle is
     * that of the one-colour drawable (with native graphics). Glide's disk cache keeps opaque
     * images as JPEG, so a channel may be a little off.
     */
    public static boolean shows(ImageView view, int drawable) throws InterruptedException {
        // Runs up to 400 rounds of 25 ms, about 10 s of real time. Each round also runs the main
        // looper's pending tasks, which is where Glide sets the drawable. If no bitmap arrives,
        // the cast or getBitmap below fails the test.
        for (int i = 0; i < 400 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int colour = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        int expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
                .getPixel(0, 0);
        // Shifts 0, 8, 16 and 24 pick blue, green, red and alpha, and the mask drops the sign
        // bits. Each channel may differ by at most 8: 0xFF336699 against 0xFF356498 passes, but a
        // red of 0x3C fails.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((colour >> shift & 0xff) - (expected >> shift & 0xff)) > 8) {
                return false;
            }
        }
        return true;
    }
}
