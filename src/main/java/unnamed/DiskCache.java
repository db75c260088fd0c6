/*
 * File-based ResponseCache: put serializes an entry into a file named from its key, and get reads
 * it back in the same field order after checking the stored key. Every method is synchronized, so
 * one instance handles a single read or write at a time. A failed read or write deletes the file,
 * so a damaged entry becomes a miss.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each response in a file of its own under the root directory.
 */
public class DiskCache implements ResponseCache {
    public final File rootDirectory;

    public DiskCache(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    @Override
    public synchronized void initialize() {
        // A mkdirs failure is only logged; later writes then fail and log their own errors.
        if (!rootDirectory.exists() && !rootDirectory.mkdirs()) {
            Logger.log("Volley", "Unable to create cache dir " + rootDirectory.getAbsolutePath());
        }
    }

    public File getFileForKey(String key) {
        // The name is the hex of the key's hash followed by the hex of its length; for example,
        // key "a" (hash 97, length 1) maps to "611".
        return new File(rootDirectory, Integer.toHexString(key.hashCode()) + Integer.toHexString(key.length()));
    }

    @Override
    public synchronized Entry get(String key) {
        File file = getFileForKey(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            // A file of another key with the same name is a miss.
            if (!key.equals(in.readUTF())) {
                return null;
            }
            Entry entry = new Entry();
            // Fields must be read in exactly the order put writes them, so a change to either side
            // needs the same change to the other.
            entry.etag = in.readBoolean() ? in.readUTF() : null;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            int count = in.readInt();
            entry.responseHeaders = new HashMap<>();
            for (int i = 0; i < count; i++) {
                entry.responseHeaders.put(in.readUTF(), in.readUTF());
            }
            // The body length is read from the file, so a truncated file ends in EOFException and
            // is deleted below.
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            Logger.error("Volley", "Cache read failed for " + key, e);
            // Deleting an unreadable entry keeps it from failing every later read.
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        // Creates the directory again if it has been removed since startup.
        initialize();
        File file = getFileForKey(key);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            // The key is written first so that get can tell apart two keys that share a file name.
            out.writeUTF(key);
            out.writeBoolean(entry.etag != null);
            if (entry.etag != null) {
                // writeUTF throws for a string longer than 65535 encoded bytes; that lands in the
                // catch, which removes the partly written file.
                out.writeUTF(entry.etag);
            }
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            out.writeInt(entry.responseHeaders.size());
            for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            Logger.error("Volley", "Cache write failed for " + key, e);
            // The partly written file is removed so that get never reads half an entry.
            file.delete();
        }
    }
}
