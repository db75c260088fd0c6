package unnamed;

/**
 * Small string and number helpers.
 */
public final class StringUtils {
    /**
     * Appends the parts to the builder and returns the whole text.
     */
    public static String appendToString(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * (to - from) * fraction + base; with base == from this goes from "from" at 0 to "to" at 1.
     */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
