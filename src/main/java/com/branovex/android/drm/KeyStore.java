package com.branovex.android.drm;

import com.branovex.android.player.DrmKeyStorage;

/**
 * Storage of offline licenses by offline id. Subclasses keep the encoded bytes
 * (see {@link SharedPreferencesKeyStore}).
 */
public abstract class KeyStore {

    public abstract void addInternal(String key, byte[] value);

    public abstract byte[] getInternal(String key);

    public abstract boolean deleteInternal(String key);

    public void add(String key, DrmKeyStorage keyStorage) {
        addInternal(key, keyStorage.encode());
    }

    /**
     * The stored license of the offline id; null when there is none.
     */
    public DrmKeyStorage get(String key) {
        byte[] bytes = getInternal(key);
        return bytes == null ? null : new DrmKeyStorage(bytes);
    }

    public boolean delete(String key) {
        return deleteInternal(key);
    }
}
