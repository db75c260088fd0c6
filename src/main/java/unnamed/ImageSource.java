/*
 * Subclasses supply open, and readBytes reads the whole stream into memory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where an image's bytes come from.
 */
public abstract class ImageSource {
    public abstract InputStream open() throws IOException;

    public byte[] readBytes() throws IOException {
        // Each call opens a new stream, and try-with-resources closes it even when reading fails.
        try (InputStream in = open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
