/*
 * Adapts subclass-supplied key storage to ExoPlayer's EncryptionKeyCache: the one proxy forwards
 * each get, put and remove to the abstract methods, so a subclass only implements storage.
 */
package com.branovex.android.player;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.EncryptionKeyCache;

public abstract class HlsClearKeyCache {
    public EncryptionKeyCache getExoCache() {
        return exoCacheProxy;
    }

    /**
     * Created once per instance and final, so getExoCache always returns this same adapter.
     */
    public final EncryptionKeyCache exoCacheProxy = new EncryptionKeyCache() {
        @Override
        public byte[] get(Uri uri) {
            return HlsClearKeyCache.this.get(uri);
        }

        @Override
        public byte[] put(Uri uri, byte[] data) {
            return HlsClearKeyCache.this.put(uri, data);
        }

        @Override
        public byte[] remove(Uri uri) {
            return HlsClearKeyCache.this.remove(uri);
        }
    };

    public abstract byte[] get(Uri uri);

    public abstract byte[] put(Uri uri, byte[] data);

    public abstract byte[] remove(Uri uri);
}
