package com.branovex.android.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link HlsClearKeyCache} implementation that stores a limited amount of items in memory in order
 * to avoid
 * keys from being loaded multiple times if the Player is maintained in memory for some time.
 * The size of this cache is defined by a fixed size, default is 4 items. If the cache is full and
 * a new value is put, the oldest item in the cache is replaced.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class MemoryHlsClearKeyCache extends HlsClearKeyCache implements Parcelable {

    // Holds a LinkedHashMap in insertion order. Once a put takes it past maxCacheSize, the entry
    // inserted first is removed.
    public final HashMap<Uri, byte[]> cache;

    public MemoryHlsClearKeyCache() {
        this(4, null);
    }

    public MemoryHlsClearKeyCache(final int maxCacheSize, Map<Uri, byte[]> keys) {
        // Checked after every put. With maxCacheSize 4, a fifth distinct key evicts the first one
        // inserted. Putting an existing key again replaces its value without moving it, because
        // the map keeps insertion order, not access order.
        this.cache = new LinkedHashMap<Uri, byte[]>() {
            @Override
            public boolean removeEldestEntry(final Map.Entry<Uri, byte[]> eldest) {
                return size() > maxCacheSize;
            }
        };

        if (keys != null) {
            // More initial keys than the cache can hold is rejected, rather than having the
            // earliest ones silently evicted while they are copied in.
            if (keys.size() > maxCacheSize) {
                throw new IllegalArgumentException("Provided cache has size of " + keys.size() + " and maxCacheSize is" +
                    " set to " + maxCacheSize);
            }
            for (Map.Entry<Uri, byte[]> entry : keys.entrySet()) {
                this.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(cache);
    }

    public MemoryHlsClearKeyCache(Parcel in) {
        this(readKeys(in));
    }

    private MemoryHlsClearKeyCache(LinkedHashMap<Uri, byte[]> keys) {
        this(Math.max(4, keys.size()), keys);
    }

    private static LinkedHashMap<Uri, byte[]> readKeys(Parcel in) {
        LinkedHashMap<Uri, byte[]> keys = new LinkedHashMap<>();
        //noinspection unchecked
        in.readMap(keys, LinkedHashMap.class.getClassLoader());
        return keys;
    }

    public static final Creator<MemoryHlsClearKeyCache> CREATOR = new Creator<MemoryHlsClearKeyCache>() {
        @Override
        public MemoryHlsClearKeyCache createFromParcel(Parcel source) {
            return new MemoryHlsClearKeyCache(source);
        }

        @Override
        public MemoryHlsClearKeyCache[] newArray(int size) {
            return new MemoryHlsClearKeyCache[size];
        }
    };

    @Override
    public byte[] get(Uri uri) {
        // A null uri returns null without consulting the map.
        if (uri == null) {
            return null;
        } else {
            return cache.get(uri);
        }
    }

    @Override
    public byte[] put(Uri url, byte[] keyBytes) {
        // Returns the value that was replaced, or null. The put may evict the eldest entry.
        return cache.put(url, keyBytes);
    }

    @Override
    public byte[] remove(Uri url) {
        return cache.remove(url);
    }
}
