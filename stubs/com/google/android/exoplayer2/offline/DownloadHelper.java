// Stand-in for ExoPlayer 2's DownloadHelper (not served by a registry): only the types that
// unnamed.DownloadPreparedNotifier names; the app downloads no media for offline use.
package com.google.android.exoplayer2.offline;

public final class DownloadHelper {
    public interface Callback {
        void onPrepared(DownloadHelper helper);
    }
}
