/*
 * Feeds MPDParser one fixed manifest from mpd(), which varies only in its type and an optional
 * UTCTiming element. The tests check what the parser changes beyond plain parsing: merging video
 * adaptation sets, applying live settings to dynamic manifests only, setting a subsample offset on
 * text formats, and choosing between the manifest's UTCTiming and a custom one. The constructor
 * arguments switch these behaviours, while setCustomUtcTimingElement sets state that every later
 * parse call on the same parser uses.
 */
package com.branovex.android.player

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class MPDParserTest {

    /**
     * Must equal availabilityStartTime in mpd(), because the live test compares the parsed start
     * with this value plus the configured offset.
     */
    private val availabilityStartTimeMs = 1577836800000L // 2020-01-01T00:00:00Z

    /**
     * The four adaptation sets come in the order video 360p, audio, video 1080p, text. That second
     * video set is the one merging moves, and indexes 2 and 3 below count on this order.
     */
    private fun mpd(type: String, utcTiming: String = "") = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="$type" availabilityStartTime="2020-01-01T00:00:00Z"
     minimumUpdatePeriod="PT2S" mediaPresentationDuration="PT60S">
  <Period id="p0" start="PT0S">
    <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
      <Representation id="v360" bandwidth="500000" width="640" height="360" codecs="avc1.4d401e"><BaseURL>v360.mp4</BaseURL></Representation>
    </AdaptationSet>
    <AdaptationSet id="2" contentType="audio" mimeType="audio/mp4" lang="da">
      <Representation id="a1" bandwidth="128000" codecs="mp4a.40.2"><BaseURL>a.mp4</BaseURL></Representation>
    </AdaptationSet>
    <AdaptationSet id="3" contentType="video" mimeType="video/mp4">
      <Representation id="v1080" bandwidth="4000000" width="1920" height="1080" codecs="avc1.640028"><BaseURL>v1080.mp4</BaseURL></Representation>
    </AdaptationSet>
    <AdaptationSet id="4" contentType="text" mimeType="text/vtt" lang="da">
      <Representation id="t1" bandwidth="1000"><BaseURL>t.vtt</BaseURL></Representation>
    </AdaptationSet>
  </Period>
  $utcTiming
</MPD>"""

    private fun parse(parser: MPDParser, mpd: String): DashManifest =
        parser.parse(Uri.parse("https://cdn.test/live/manifest.mpd"), ByteArrayInputStream(mpd.toByteArray()))

    @Test
    fun mergeVideoTracksMovesEveryVideoRepresentationIntoTheFirstVideoSet() {
        // With merging on, v1080 joins v360 in the first set and its own set disappears, leaving
        // three sets: video, audio and text.
        val merged = parse(MPDParser(true, true), mpd("static")).getPeriod(0)
        assertEquals(listOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT), merged.adaptationSets.map { it.type })
        assertEquals(listOf("v360", "v1080"), merged.adaptationSets[0].representations.map { it.format.id })

        // With the second flag false nothing is merged, so all four sets remain and v1080 stays
        // alone at index 2.
        val apart = parse(MPDParser(true, false), mpd("static")).getPeriod(0)
        assertEquals(4, apart.adaptationSets.size)
        assertEquals(listOf("v1080"), apart.adaptationSets[2].representations.map { it.format.id })
    }

    @Test
    fun liveSettingsApplyToDynamicManifestsOnly() {
        // The manifest says PT2S, but a dynamic manifest takes the configured 5000 ms update
        // period, and its availability start moves 3000 ms later.
        val parser = MPDParser(false, false, 5000, 3000, 0)

        val live = parse(parser, mpd("dynamic"))
        assertEquals(5000, live.minUpdatePeriodMs)
        assertEquals(availabilityStartTimeMs + 3000, live.availabilityStartTimeMs)

        // The same parser leaves a static manifest's availability start as written.
        val vod = parse(parser, mpd("static"))
        assertEquals(availabilityStartTimeMs, vod.availabilityStartTimeMs)
    }

    @Test
    fun textFormatsGetTheTimeOffsetAsSubsampleOffset() {
        // With merging off, index 3 is the text set, and it gets the configured offset of 0. The
        // video set keeps the format default, OFFSET_SAMPLE_RELATIVE.
        val period = parse(MPDParser(false, false, 0, 0, 0), mpd("static")).getPeriod(0)
        assertEquals(0L, period.adaptationSets[3].representations[0].format.subsampleOffsetUs)
        assertEquals(Format.OFFSET_SAMPLE_RELATIVE, period.adaptationSets[0].representations[0].format.subsampleOffsetUs)
    }

    @Test
    fun customUtcTimingElementFillsAMissingOneAndReplacesOnlyWhenForced() {
        val custom = UtcTimingElement("urn:mpeg:dash:utc:http-iso:2014", "https://time.test/iso")
        val manifestTiming = """<UTCTiming schemeIdUri="urn:mpeg:dash:utc:direct:2014" value="2020-01-01T00:00:05Z"/>"""
        val parser = MPDParser(false, false)

        // With force false, the custom element is used only when the manifest has none. A
        // manifest's own direct-scheme element is kept, as the next line shows.
        parser.setCustomUtcTimingElement(custom, false)
        assertEquals(custom, parse(parser, mpd("dynamic")).utcTiming)
        assertEquals("urn:mpeg:dash:utc:direct:2014", parse(parser, mpd("dynamic", manifestTiming)).utcTiming!!.schemeIdUri)

        // With force true, the custom element replaces the manifest's own; the setting stays on
        // the parser for later parse calls.
        parser.setCustomUtcTimingElement(custom, true)
        assertEquals(custom, parse(parser, mpd("dynamic", manifestTiming)).utcTiming)
    }
}
