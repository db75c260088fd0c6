package unnamed;

/**
 * Builds log lines: a builder started with a text, and appending a last part and logging the line.
 */
public final class LogHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void appendAndLog(StringBuilder builder, String part, String tag) {
        builder.append(part);
        Logger.log(tag, builder.toString());
    }
}
