package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared state and parsing helpers: the browser package chosen for custom tabs, float parsing
 * that gives null instead of throwing, Kotlin's lazy value and the failure result of a load.
 */
public final class LazyFactory {
    /**
     * The Custom Tabs browser package chosen by Utils.openUrlInCustomTab, kept for later calls.
     */
    public static String packageNameToUse;

    public static Float parseFloatOrNull(String string) {
        try {
            return Float.parseFloat(string);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A value made by the initializer on first use, once, as Kotlin's lazy does. */
    public static <T> Lazy<T> lazy(ViewCallback<? extends T> initializer) {
        return LazyKt.lazy(initializer::invoke);
    }

    /** A failed result: the error with its message, where a success would be the value itself. */
    public static Throwable failure(String message) {
        return new Exception(message);
    }
}
