// Stand-in for ExoPlayer 2's ProgressiveMediaSource (not served by a registry): a media file at a
// uri, opened through the data source factory it was made with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;
import java.io.InputStream;

public final class ProgressiveMediaSource {
    private final DefaultDataSourceFactory dataSourceFactory;
    private final Uri uri;

    ProgressiveMediaSource(DefaultDataSourceFactory dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }

    /**
     * Unlike ExoPlayer, where the player reads a media source through extractors, this stub hands
     * the caller the raw stream of the uri to read itself.
     */
    public InputStream open() throws IOException {
        return dataSourceFactory.open(uri);
    }

    public static final class Factory implements MediaSourceFactory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(dataSourceFactory, uri);
        }
    }
}
