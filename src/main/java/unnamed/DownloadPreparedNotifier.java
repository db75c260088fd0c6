/*
 * Packages a DownloadHelper and its callback as a Runnable that, when run, reports the helper as
 * prepared to that callback.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;

import java.util.Objects;

public final class DownloadPreparedNotifier implements Runnable {
    public final DownloadHelper helper;
    public final DownloadHelper.Callback callback;

    public DownloadPreparedNotifier(DownloadHelper downloadHelper, DownloadHelper.Callback callback) {
        this.helper = downloadHelper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Fails with NullPointerException before the callback runs if no helper was given.
        Objects.requireNonNull(helper);
        callback.onPrepared(helper);
    }
}
