/*
 * Static wrappers that pass the tag and message straight to android.util.Log.
 */
package unnamed;

import android.util.Log;

/**
 * Log output of the SDK parts, under the caller's tag.
 */
public final class Logger {
    public static void log(String tag, String message) {
        // log writes at debug level, while debug writes at verbose level.
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.v(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        // Same as error: both write at error level with the throwable's stack trace.
        Log.e(tag, message, throwable);
    }
}
