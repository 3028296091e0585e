/*
 * Answers every open from an in-memory byte array. The key for the DataSpec's URI is taken from
 * the cache; on a miss it is read fully from upstream and stored first. The bytes are then wrapped
 * in a ByteArrayDataSource, which read, getUri and close use until the next close. Upstream is
 * opened and closed entirely inside open.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * Loads HLS encryption keys through an {@link EncryptionKeyCache}: a cached key is served from the
 * cache, any other is loaded from the upstream source and then cached.
 */
public final class EncryptionKeyCacheDataSource implements DataSource {

    public final DataSource upstream;
    public final EncryptionKeyCache keyCache;
    @Nullable
    private DataSource keySource;

    public EncryptionKeyCacheDataSource(DataSource upstream, EncryptionKeyCache keyCache) {
        this.upstream = upstream;
        this.keyCache = keyCache;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // The lookup uses the URI alone, so the requested position and length play no part in it.
        byte[] key = keyCache.get(dataSpec.uri);
        if (key == null) {
            try {
                upstream.open(dataSpec);
                key = Util.readToEnd(upstream);
            } finally {
                // This runs even when opening or reading fails; the exception then leaves open
                // before anything is put in the cache.
                upstream.close();
            }
            keyCache.put(dataSpec.uri, key);
        }
        keySource = new ByteArrayDataSource(key);
        // The whole key is exposed from position 0, whatever range was asked for; for a 16-byte
        // key the spec has length 16.
        return keySource.open(dataSpec.buildUpon().setPosition(0).setLength(key.length).build());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // keySource is set only by open, so read needs a prior open.
        return keySource.read(buffer, offset, length);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return keySource != null ? keySource.getUri() : null;
    }

    @Override
    public void close() throws IOException {
        // A second close, or a close before any open, does nothing.
        if (keySource != null) {
            keySource.close();
            keySource = null;
        }
    }
}
