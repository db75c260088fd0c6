/*
 * Keeps the versionCode of the com.google.android.gms package in a shared static field. read must
 * be called to fill it; until then, or whenever the package is not installed, the field holds -1.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The version of Google Play services installed on the device, or -1 when it is missing.
 */
public final class PlayServicesInfo {
    public static int installedVersion = -1;

    public static void read(Context context) {
        try {
            installedVersion = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installedVersion = -1;
        }
    }
}
