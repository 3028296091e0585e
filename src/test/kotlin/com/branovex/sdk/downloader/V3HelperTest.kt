/*
 * Parses a small static DASH manifest with DashManifestParser and checks that
 * V3Helper.convertTrackDownload fills in the group and track indices of a TrackDownload that only
 * knows a type, a track index and an HD flag. The video set lists its three qualities out of
 * height order (360, 1080, 540), which is what lets the HD and non-HD cases give different
 * answers. The two text sets each hold a single track. Each test builds a record, converts it in
 * place and reads the original indices back from the same object.
 */
package com.branovex.sdk.downloader

import android.net.Uri
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream

/** Download records of the 3rd generation get their manifest indices back from the manifest. */
@RunWith(RobolectricTestRunner::class)
class V3HelperTest {

    /**
     * Adaptation sets are numbered in document order: video is group 0, the Danish text set is
     * group 1 and the English text set is group 2. The URI only resolves the relative BaseURLs;
     * the XML itself comes from the in-memory stream.
     */
    private val manifest = DashManifestParser().parse(
        Uri.parse("https://cdn.test/vod/manifest.mpd"),
        ByteArrayInputStream("""<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S">
  <Period id="p0" start="PT0S">
    <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
      <Representation id="v360" bandwidth="500000" width="640" height="360" codecs="avc1.4d401e"><BaseURL>v360.mp4</BaseURL></Representation>
      <Representation id="v1080" bandwidth="4000000" width="1920" height="1080" codecs="avc1.640028"><BaseURL>v1080.mp4</BaseURL></Representation>
      <Representation id="v540" bandwidth="1500000" width="960" height="540" codecs="avc1.4d401f"><BaseURL>v540.mp4</BaseURL></Representation>
    </AdaptationSet>
    <AdaptationSet id="2" contentType="text" mimeType="text/vtt" lang="da">
      <Representation id="t-da" bandwidth="1000"><BaseURL>da.vtt</BaseURL></Representation>
    </AdaptationSet>
    <AdaptationSet id="3" contentType="text" mimeType="text/vtt" lang="en">
      <Representation id="t-en" bandwidth="1000"><BaseURL>en.vtt</BaseURL></Representation>
    </AdaptationSet>
  </Period>
</MPD>""".toByteArray()))

    /**
     * Every field except type, track index and HD flag is filled with -1, 0 or false, so the
     * asserts only check what the conversion writes. The tests pair type 0 with the video set and
     * type 2 with the text sets.
     */
    private fun v3Download(type: Int, trackIndex: Int, removeHdContent: Boolean) =
        TrackDownload(-1, type, -1, -1, trackIndex, removeHdContent, 0, false, 0, 0)

    @Test
    fun videoQualityIndexCountsOnlyTheQualitiesThatWereOffered() {
        // With HD removed the offered list agrees with v360 and v540 only, so offered index 1 is
        // v540, which sits at position 2 in the manifest.
        val withoutHd = v3Download(0, 1, true)
        V3Helper.convertTrackDownload(manifest, withoutHd)
        assertEquals(0, withoutHd.originalTrackGroupIndex)
        assertEquals(2, withoutHd.originalTrackIndex)

        // With HD kept all three qualities are offered in manifest order, so index 1 stays 1
        // (v1080).
        val withHd = v3Download(0, 1, false)
        V3Helper.convertTrackDownload(manifest, withHd)
        assertEquals(1, withHd.originalTrackIndex)
    }

    @Test
    fun textTrackIndexFindsItsAdaptationSet() {
        // Text index 1 is the second text track counted across text sets, which is the English
        // set: group 2, and track 0 inside it.
        val download = v3Download(2, 1, false)
        V3Helper.convertTrackDownload(manifest, download)
        assertEquals(2, download.originalTrackGroupIndex)
        assertEquals(0, download.originalTrackIndex)
    }
}
