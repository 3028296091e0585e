/*
 * Stores the KeyStore base class's byte-array values in a private SharedPreferences file,
 * "branovex.offline.keys" unless another name is given. Each value is written as one Base64 string
 * without line breaks and decoded on read.
 */
package com.branovex.android.drm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 *  A KeyStore that provides a content related storage for keys. The keys are stored as Base 64
 * encoded Strings.
 *
 */
@SuppressWarnings("unused")
public class SharedPreferencesKeyStore extends KeyStore {

    public final SharedPreferences store;

    public SharedPreferencesKeyStore(Context context) {
        this(context, "branovex.offline.keys");
    }

    public SharedPreferencesKeyStore(Context context, String preferenceTag) {
        this(context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE));
    }

    public SharedPreferencesKeyStore(SharedPreferences sharedPreferences) {
        this.store = sharedPreferences;
    }


    @Override
    public void addInternal(String key, byte[] value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        store.edit().putString(key, encode(value)).apply();
    }

    @Override
    public byte[] getInternal(String key) {
        byte[] bytes = null;
        // A missing key yields null, not an empty array.
        String encoded = store.getString(key, null);
        if(encoded != null) {
            bytes = decode(encoded);
        }
        return bytes;
    }

    @Override
    public boolean deleteInternal(String key) {
        // Returns true only when the key existed, so deleting a missing key is a no-op that
        // returns false.
        boolean contains = store.contains(key);
        if(contains) {
            store.edit().remove(key).apply();
        }
        return contains;
    }

    /**
     * NO_WRAP keeps the string on one line; decode must use the same flag.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.NO_WRAP);
    }
}
