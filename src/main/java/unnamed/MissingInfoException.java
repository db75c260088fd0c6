/*
 * Signals that an object can't be built because required parts are missing. Bit 1 of mask selects
 * a fixed default message; with the bit clear, messageOverride is used and must be non-null, or
 * the Kotlin check throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MissingInfoException extends IllegalArgumentException {

    private final String message;

    public MissingInfoException(String messageOverride, int mask) {
        super(resolveMessage(messageOverride, mask));
        this.message = resolveMessage(messageOverride, mask);
    }

    public MissingInfoException() {
        this(null, 1);
    }

    private static String resolveMessage(String messageOverride, int mask) {
        String message;
        // For example, mask 3 still gives the default message, while mask 2 uses messageOverride.
        if ((mask & 1) != 0)
            message = "Not enough information to build the object";
        else
            message = messageOverride;
        Intrinsics.checkParameterIsNotNull(message, "message");
        return message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
