package com.branovex.android.player;

import com.branovex.logutils.Log;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**

 | MAGIC 4 bytes | KEY_SET_ID_SIZE 4 bytes | KEY_SET_ID KEY_SET_ID_SIZE bytes | VERSION 4 bytes | [VERSION = 1] SERVER_TO_LOCAL_OFFSET_MS 8 bytes | KEY_VALID_UNTIL_SERVER_TIME_MS 8 bytes | LOCAL_TIME_MS 8 bytes | ELAPSED_TIME_MS 8 bytes | FLAGS 1 byte |

 <pre>
 <xmp>
 MAGIC: 4 bytes = -900261195

 KEY_SET_ID_SIZE : 4 bytes

 KEY_SET_ID : KEY_SET_ID_SIZE bytes

 VERSION: 4 bytes

 FLAGS: 1 byte
 </xmp>
 </pre>
 */
public class DrmKeyStorage {//Storage for license
    /**
     * Highest layout version this class reads; encode always writes this version.
     */
    private static final int KEY_STORAGE_VERSION = 1;
    /**
     * Marks timing values as unknown, both for old-format data and for createWithoutTimingInfo.
     */
    private static final long TIME_BAD = -1;
    private final static int MAGIC = 0xCA571AB5;

    /**
     * The key set ID identifying the DRM keys that were loaded.
     */
    public final byte[] keySetId;

    /**
     * The time difference between server time when license was fetched and local system time.
     */
    public final long serverToLocalOffsetMs;

    /**
     * The server time until which the keys are valid in system time.
     */
    public final long keyValidUntilMs;

    /**
     * The local time when the storage/license was fetched.
     */
    public final long syncLocalTime;

    /**
     * The {@link android.os.SystemClock#elapsedRealtime()} when the storage/license was fetched.
     */
    public final long syncElapsedTime;

    /**
     * Flags tracking additional availability properties.
     */
    public final byte flags;

    /**
     * Accepts either an encoded blob or a bare key set id. The data counts as encoded only if it
     * starts with MAGIC and its length matches exactly; otherwise all the bytes become the key set
     * id and the timing fields are unknown.
     */
    public DrmKeyStorage(byte[] keySetId) {
        ByteBuffer buffer = ByteBuffer.wrap(keySetId);
        int magic = buffer.getInt();
        int keySetIdSize = buffer.getInt();
        // Fixed overhead is 3 ints + 4 longs + 1 byte = 12 + 32 + 1 = 45 bytes, so a 16-byte key
        // set id gives a 61-byte blob.
        if (magic == MAGIC && keySetIdSize + (Integer.SIZE / 8) * 3 + (Long.SIZE / 8) * 4 + (Byte.SIZE / 8) == keySetId.length) {
            int version;
            this.keySetId = new byte[keySetIdSize];
            buffer.get(this.keySetId);
            version = buffer.getInt();
            // Versions up to KEY_STORAGE_VERSION share this layout; a newer version throws instead
            // of falling back to the old format.
            if (version <= KEY_STORAGE_VERSION) {
                this.serverToLocalOffsetMs = buffer.getLong();
                this.keyValidUntilMs = buffer.getLong();
                this.syncLocalTime = buffer.getLong();
                this.syncElapsedTime = buffer.getLong();
                this.flags = buffer.get();
            } else {
                throw new IllegalArgumentException("Unexpected version: " + version);
            }
        } else {
            Log.i("DrmKeyStorage", "Magic not found or length not matching, assuming old format");
            this.keySetId = keySetId;
            this.serverToLocalOffsetMs = 0;
            this.keyValidUntilMs = TIME_BAD;
            this.syncLocalTime = TIME_BAD;
            this.syncElapsedTime = TIME_BAD;
            this.flags = 0;
        }
    }

    public DrmKeyStorage(byte[] keySetId, long serverToLocalOffsetMs, long keyValidUntilMs, long syncLocalTime, long syncElapsedTime, byte flags) {
        this.keySetId = keySetId;
        this.serverToLocalOffsetMs = serverToLocalOffsetMs;
        this.keyValidUntilMs = keyValidUntilMs;
        this.syncLocalTime = syncLocalTime;
        this.syncElapsedTime = syncElapsedTime;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "DrmKeyStorage{" +
                "keySetId=" + new BigInteger(1, keySetId).toString(16) +
                ", serverToLocalOffsetMs=" + serverToLocalOffsetMs +
                ", keyValidUntilMs=" + keyValidUntilMs +
                ", syncLocalTime=" + syncLocalTime +
                ", syncElapsedTime=" + syncElapsedTime +
                ", flags=" + new BigInteger(1, new byte[]{flags}).toString(2) +
                '}';
    }

    public byte[] encode() {
        // Uses the same 45-byte overhead as the length check when parsing; the put order below
        // must match the reads in the byte[] constructor.
        final int size = (Integer.SIZE / 8) * 3 + keySetId.length + (Long.SIZE / 8) * 4 + (Byte.SIZE / 8);
        return ByteBuffer.allocate(size)
                .putInt(MAGIC)
                .putInt(keySetId.length)
                .put(keySetId)
                .putInt(KEY_STORAGE_VERSION)
                .putLong(serverToLocalOffsetMs)
                .putLong(keyValidUntilMs)
                .putLong(syncLocalTime)
                .putLong(syncElapsedTime)
                .put(flags)
                .array();
    }

    public static DrmKeyStorage createWithoutTimingInfo(byte[] keySetId) {
        return new DrmKeyStorage(keySetId, 0, TIME_BAD, TIME_BAD, TIME_BAD, (byte) 0);
    }
}
