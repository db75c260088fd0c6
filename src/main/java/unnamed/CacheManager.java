/*
 * Downloads lists of urls into files on one background thread and records each url's file in an
 * in-memory map, which later lookups use to return the local path or the bytes. The outcome
 * reaches the listener on the main thread as a CacheResModel of the failed urls. Lookups read only
 * that map, so a url is served locally only after this same instance has fetched it.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's asset cache: downloads urls into files on a background thread, tells the listener the
 * outcome on the main thread, and gives the cached file of a url.
 */
public class CacheManager {
    public static final String TAG = "CacheManager";

    private final File cacheDir;
    private final Map<String, File> cached = new ConcurrentHashMap<>();
    /**
     * With one thread, downloads run one at a time in submission order, so fetch never runs
     * alongside itself.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CacheManager(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void download(DownloadRequest request, CacheListener listener, RequestType type) {
        executor.execute(() -> {
            // A non-null directive is used as the folder path; otherwise files go into the
            // manager's own cache directory.
            File dir = request.directive != null ? new File(request.directive) : cacheDir;
            List<String> failed = new ArrayList<>();
            for (String url : request.urls) {
                if (!fetch(url, dir)) {
                    failed.add(url);
                }
            }
            // With no listener the downloads still run and only the report is skipped, which is
            // how cacheUrls works.
            if (listener != null) {
                CacheResModel result = new CacheResModel(failed);
                // The post goes to the main looper, so the listener runs on the main thread after
                // every url has been tried; an empty list means every url succeeded.
                mainHandler.post(() -> listener.onCacheResult(result));
            }
        });
    }

    public void cacheUrls(List<String> urls) {
        download(new DownloadRequest(urls, null, NetworkError.RequestPriority.HIGH), null, RequestType.GENERAL);
    }

    /** The path of the cached file, or the url itself when it is not cached. */
    public Uri getCachedUri(String url) {
        File file = cached.get(url);
        // Without a cached file the url string itself is parsed, so callers get a usable Uri
        // either way.
        return Uri.parse(file != null ? file.getAbsolutePath() : url);
    }

    public byte[] getCachedBytes(String url) {
        File file = cached.get(url);
        try {
            // Returns null both when the url was never cached and when its file cannot be read.
            return file != null ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            Logger.error(TAG, "Cached file unreadable " + url, e);
            return null;
        }
    }

    private boolean fetch(String url, File dir) {
        File known = cached.get(url);
        // A url is fetched again when its recorded file has been deleted since.
        if (known != null && known.exists()) {
            return true;
        }
        dir.mkdirs();
        // The file is named by the hex of the url's hash code; for example, a hash of -1 gives the
        // name "ffffffff".
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The url is recorded only after the whole body has been copied, so a failed download
            // leaves no entry in the map.
            cached.put(url, file);
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "Download failed " + url, e);
            return false;
        }
    }

    public interface CacheListener {
        void onCacheResult(CacheResModel cacheResModel);
    }

    public enum RequestType {
        GENERAL
    }
}
