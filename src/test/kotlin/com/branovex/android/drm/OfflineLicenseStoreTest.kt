package com.branovex.android.drm

import com.branovex.android.player.DrmKeyStorage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The offline licenses of downloads: the key set of a download's license is kept by offline id,
 * with the license's validity in server time, and read back when the download is played.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineLicenseStoreTest {

    private val store = SharedPreferencesKeyStore(RuntimeEnvironment.getApplication())
    private val keySetId = ByteArray(16) { (it * 7).toByte() }

    @Test
    fun aStoredLicenseIsReadBackWithItsKeySetAndValidity() {
        store.add("offline-1", DrmKeyStorage(keySetId, 1500L, 1_700_000_000_000L, 42L, 7L, 3.toByte()))

        val read = store.get("offline-1")!!

        assertArrayEquals(keySetId, read.keySetId)
        assertEquals(1500L, read.serverToLocalOffsetMs)
        assertEquals(1_700_000_000_000L, read.keyValidUntilMs)
        assertEquals(42L, read.syncLocalTime)
        assertEquals(7L, read.syncElapsedTime)
        assertEquals(3.toByte(), read.flags)
    }

    @Test
    fun aKeySetStoredWithoutHeaderIsReadAsAKeySetWithoutTiming() {
        store.addInternal("offline-old", keySetId)

        val read = store.get("offline-old")!!

        assertArrayEquals(keySetId, read.keySetId)
        assertEquals(-1L, read.keyValidUntilMs)
        assertEquals(0L, read.serverToLocalOffsetMs)
    }

    @Test
    fun aDeletedLicenseIsGoneAndDeletingItAgainReportsNothingDeleted() {
        store.add("offline-2", DrmKeyStorage.createWithoutTimingInfo(keySetId))

        assertTrue(store.delete("offline-2"))
        assertNull(store.get("offline-2"))
        assertFalse(store.delete("offline-2"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aLicenseWrittenByANewerVersionIsRefused() {
        val newer = DrmKeyStorage(keySetId, 0L, 0L, 0L, 0L, 0.toByte()).encode()
        // the version follows the magic, the key set size and the key set id
        java.nio.ByteBuffer.wrap(newer).putInt(8 + keySetId.size, 2)
        store.addInternal("offline-3", newer)

        store.get("offline-3")
    }
}
