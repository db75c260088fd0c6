/*
 * One shared instance, created when Holder is first used. storageBasePath stays null until it is
 * set.
 */
package unnamed;

import java.io.File;

/**
 * The SDK's shared settings; the storage folder is set when the SDK starts.
 */
public final class SDKHelper {
    public File storageBasePath;

    public static final class Holder {
        public static final SDKHelper helper = new SDKHelper();
    }
}
