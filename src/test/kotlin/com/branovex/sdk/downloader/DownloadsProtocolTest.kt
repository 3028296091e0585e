/*
 * Round-trips the protobuf DownloadDTO and StorageDTO messages through toByteArray and parseFrom.
 * The tests check that nested tracks, chunks, track progress and the header and query maps come
 * back intact, and that optional fields never set still report unset. They also check that
 * required fields are enforced both by build and by parsing. The helpers fill every field they
 * set, so each test differs only in what it adds or leaves out.
 */
package com.branovex.sdk.downloader

import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.UninitializedMessageException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The download records: a download is stored as a DownloadDTO (with its tracks, chunks, track
 * progress and request headers) and read back when the app starts again.
 */
class DownloadsProtocolTest {

    /**
     * Each index covers a 2-second media window: index 1 runs from 2 000 000 to 4 000 000 µs. A
     * finished chunk has read all 1000 bytes, an unfinished one 250.
     */
    private fun chunk(index: Int, finished: Boolean) = DownloadsProtocol.ChunkDTO.newBuilder()
        .setUri("https://cdn.example/video/seg$index.m4s")
        .setMediaType(2)
        .setChunkType(1)
        .setMediaStartUs(index * 2_000_000L)
        .setMediaEndtUs((index + 1) * 2_000_000L)
        .setPosition(0)
        .setLength(1000)
        .setBytesRead(if (finished) 1000 else 250)
        .setFile("/video/seg$index.m4s")
        .setIndex(index)
        .setTrackIndex(0)
        .setFinished(finished)
        .build()

    private fun trackDownload(bytesRead: Long, completed: Boolean) = DownloadsProtocol.TrackDownloadDTO.newBuilder()
        .setPositionUs(4_000_000L)
        .setCompleted(completed)
        .setType(2)
        .setOriginalCompositeIndex(0)
        .setEnumIndex(0)
        .setRemoveHdContent(false)
        .setBytesRead(bytesRead)
        .setContentType(0)
        .setSize(2000)
        .build()

    /**
     * Returns a builder rather than a message so tests can add fields before building. The
     * missing-state test shows that these fields, including state, are enough for build to
     * succeed.
     */
    private fun download(): DownloadsProtocol.DownloadDTO.Builder = DownloadsProtocol.DownloadDTO.newBuilder()
        .setId("guid-1")
        .setRemoteUrl("https://cdn.example/manifest.mpd")
        .setLocalBaseFolder("/data/downloads/guid-1")
        .setSelectedVideoTrack(0)
        .setState(3)
        .setContentType(0)

    @Test
    fun aStoredDownloadIsReadBackWithItsTracksChunksProgressAndHeaders() {
        val stored = download()
            .setLocalManifestUrl("/data/downloads/guid-1/manifest.mpd")
            .addVideoTracks(
                DownloadsProtocol.VideoTrackQualityDTO.newBuilder()
                    .setTrackIndex(1).setBitrate(3_000_000).setWidth(1280).setHeight(720).setFrameRate(25f)
                    .setCodecs("avc1.64001f").setMimeType("video/avc")
            )
            .addAudioTracks(
                DownloadsProtocol.AudioTrackDTO.newBuilder()
                    .setTrackIndex(0).setBitrate(128_000).setDurationUs(60_000_000L).setAudioChannels(2)
                    .setAudioSamplingRate(48000f).setLanguage("da").setCodecs("mp4a.40.2")
            )
            .addSubtitleTracks(DownloadsProtocol.SubtitleTrackDTO.newBuilder().setTrackIndex(0).setLanguage("da").setMimeType("text/vtt"))
            .addSelectedAudioTracks(0)
            .addChunks(chunk(0, true))
            .addChunks(chunk(1, false))
            .addVideoTrackDownloads(trackDownload(1250, false))
            .setBytesDownloaded(1250)
            .putHeaders("Authorization", "Bearer token")
            .putQueryParams("session", "abc")
            .build()

        // Reading goes through the byte form, as a stored record would.
        val read = DownloadsProtocol.DownloadDTO.parseFrom(stored.toByteArray())

        assertEquals("guid-1", read.id)
        assertEquals("/data/downloads/guid-1/manifest.mpd", read.localManifestUrl)
        assertEquals(720, read.getVideoTracks(0).height)
        assertEquals(25f, read.getVideoTracks(0).frameRate)
        assertEquals("avc1.64001f", read.getVideoTracks(0).codecs)
        assertEquals("da", read.getAudioTracks(0).language)
        assertEquals(48000f, read.getAudioTracks(0).audioSamplingRate)
        assertEquals("text/vtt", read.getSubtitleTracks(0).mimeType)
        assertEquals(listOf(0), read.selectedAudioTracksList)
        // Repeated chunks come back in the order they were added.
        assertEquals(listOf(true, false), read.chunksList.map { it.finished })
        assertEquals(250L, read.getChunks(1).bytesRead)
        assertEquals(1250L, read.getVideoTrackDownloads(0).bytesRead)
        // The total is set by hand to 1000 + 250, the bytes read of the two chunks; the message
        // does not compute it.
        assertEquals(1250L, read.bytesDownloaded)
        assertEquals(mapOf("Authorization" to "Bearer token"), read.headersMap)
        assertEquals(mapOf("session" to "abc"), read.queryParamsMap)
        // Comparing the whole message also covers the fields not asserted one by one above.
        assertEquals(stored, read)
    }

    @Test
    fun fieldsThatWereNeverSetStayUnsetAfterReading() {
        val read = DownloadsProtocol.DownloadDTO.parseFrom(download().build().toByteArray())

        // Presence is tracked for these fields, so a field never set still reports unset after
        // parsing instead of reading as set to its default.
        assertFalse(read.hasLocalManifestUrl())
        assertFalse(read.hasDrmConfiguration())
        assertTrue(read.hasState())
        assertEquals(0, read.chunksCount)
        assertTrue(read.headersMap.isEmpty())
    }

    @Test(expected = UninitializedMessageException::class)
    fun aDownloadWithoutItsStateCannotBeStored() {
        // build checks the required fields and throws UninitializedMessageException because state
        // is missing.
        DownloadsProtocol.DownloadDTO.newBuilder()
            .setId("guid-1").setRemoteUrl("https://cdn.example/manifest.mpd").setLocalBaseFolder("/data")
            .setSelectedVideoTrack(0).setContentType(0)
            .build()
    }

    @Test(expected = InvalidProtocolBufferException::class)
    fun aRecordWithAnIncompleteChunkIsRejectedOnRead() {
        // buildPartial skips the required-field check, yielding a chunk with only its URI set.
        val partialChunk = DownloadsProtocol.ChunkDTO.newBuilder().setUri("https://cdn.example/seg.m4s").buildPartial()
        // buildPartial is used again, so serialising succeeds even though the nested chunk lacks
        // its required fields.
        val bytes = download().buildPartial().toBuilder().addChunks(partialChunk).buildPartial().toByteArray()

        // parseFrom checks required fields of nested messages too, so the incomplete chunk makes
        // it throw InvalidProtocolBufferException.
        DownloadsProtocol.DownloadDTO.parseFrom(bytes)
    }

    @Test
    fun storageRecordsKeepTheIdsOfAllDownloadsInOrder() {
        val storage = DownloadsProtocol.StorageDTO.newBuilder().addIds("b").addIds("a").addIds("c").build()

        // The repeated ids field keeps insertion order b, a, c rather than sorting.
        assertEquals(listOf("b", "a", "c"), DownloadsProtocol.StorageDTO.parseFrom(storage.toByteArray()).idsList)
    }
}
