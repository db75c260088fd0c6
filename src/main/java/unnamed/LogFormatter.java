/*
 * Formats with Locale.US, so "%.1f" of 1.5 gives "1.5" on every device.
 */
package unnamed;

import java.util.Locale;

/**
 * Formats log messages the same way whatever the device locale.
 */
public final class LogFormatter {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
