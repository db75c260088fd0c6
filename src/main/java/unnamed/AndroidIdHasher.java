/*
 * Turns an Android ID into the MD5 digest of its UTF-8 bytes, written as lower-case hex, through
 * one static method with no state.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes the Android ID (MD5, lower-case hex), so reports do not carry the ID itself.
 */
public final class AndroidIdHasher {
    public static String hash(String androidId) {
        try {
            // A null ID throws NullPointerException here, and the 16-byte digest becomes 32 hex
            // characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // "%02x" pads each byte to two digits and prints negative bytes unsigned, so 5
                // becomes "05" and -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
