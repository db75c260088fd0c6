package unnamed;

/**
 * Shared state and parsing helpers: the browser package chosen for custom tabs, and float parsing
 * that gives null instead of throwing.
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
}
