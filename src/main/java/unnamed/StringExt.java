package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's string extensions as the callers use them; the int is the mask of defaulted arguments.
 */
public final class StringExt {
    public static String removeSuffix(String string, String suffix) {
        return StringsKt.removeSuffix(string, suffix);
    }

    public static boolean endsWith(String string, String suffix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.endsWith(string, suffix, ignoreCase);
    }

    public static boolean contains(String string, String other, boolean ignoreCase, int defaultsMask) {
        return StringsKt.contains(string, other, ignoreCase);
    }
}
