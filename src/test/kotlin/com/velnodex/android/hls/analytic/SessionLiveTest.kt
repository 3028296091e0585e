/*
 * Drives a SessionLive through its public entry points without any stream playing. VAST payloads
 * parsed by AnalyticParser go in through onSessionStateChanged, and ID3 tags built by
 * TimedMetadata.createFromMetadata go in through onTimedMetadata. A listener turns each callback
 * into a string in events, so each test asserts the complete ordered list of callbacks. The
 * session is created asynchronously in createSession and shut down after every test. In these
 * tests each VAST payload acts as one ad break.
 */
package com.velnodex.android.hls.analytic

import com.velnodex.android.hls.analytic.advert.AdBreak
import com.velnodex.android.hls.analytic.advert.Advert
import com.velnodex.android.xml.AnalyticParser
import com.velnodex.android.xml.PlaylistPayload
import com.velnodex.android.xml.VastPayload
import com.velnodex.android.xml.VmapPayload
import com.velnodex.hls.TimedMetadata
import com.velnodex.util.Constant
import com.velnodex.util.event.EventListener
import com.velnodex.util.net.TransferDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The live ad-insertion session: VAST breaks from the analytics service are matched with the
 * stream's ID3 tags (YMID/YSEQ/YTYP/YDUR) and reported to the listeners as break and advert events.
 */
@RunWith(RobolectricTestRunner::class)
class SessionLiveTest {

    private lateinit var session: SessionLive
    /**
     * JUnit builds a fresh instance for each test method, so this list starts empty every time.
     */
    private val events = mutableListOf<String>()

    /**
     * Tracking URL calls are deliberately left out of events, so the asserted lists contain only
     * break, advert and VAST callbacks.
     */
    private val listener = object : AnalyticEventListener {
        override fun onAdvertBreakStart(adBreak: AdBreak?) { events += "breakStart" }
        override fun onAdvertBreakEnd(adBreak: AdBreak?) { events += "breakEnd" }
        override fun onAdvertStart(advert: Advert) { events += "advertStart:" + advert.velnodexId }
        override fun onAdvertEnd(advert: Advert) { events += "advertEnd:" + advert.velnodexId }
        override fun onTrackingUrlCalled(advert: Advert, type: String, url: String) {}
        override fun onVastReceived(payload: VastPayload) { events += "vast" }
    }

    @Before
    fun createSession() {
        // createFromProxy hands the new session to an event callback instead of returning it. The
        // latch waits up to 5 seconds for that callback; on timeout created stays null and the !!
        // below fails the setup.
        val latch = CountDownLatch(1)
        var created: SessionLive? = null
        val payload = PlaylistPayload(
            "s1", "http://127.0.0.1:9/live.m3u8", "http", "127.0.0.1", ":9", "live", "",
            "http://127.0.0.1:9/analytics", null, 2000, "#EXTM3U"
        )
        // The transfer describes a master-playlist response with status 200, no response error
        // code and no content-validation error.
        val transfer = TransferDetails(
            "http://127.0.0.1:9/live.m3u8", TransferDetails.Type.MASTER_PLAYLIST, 200,
            Constant.ResponseErrorCode.NONE, 0, 0L, 0, 0, 0, 0, TransferDetails.ContentValidation.NO_ERROR
        )
        // The event payload is cast straight to SessionLive, so any other payload type fails here
        // with a ClassCastException.
        SessionLive.createFromProxy(EventListener { event ->
            created = event.payload as SessionLive
            latch.countDown()
        }, Session.SessionProperties("http://127.0.0.1:9/live.m3u8"), payload, transfer)
        latch.await(5, TimeUnit.SECONDS)
        session = created!!
        session.addAnalyticListener(listener)
    }

    @After
    fun shutdown() {
        session.shutdown()
    }

    /**
     * Each media ID becomes one Ad with id ad{i}_YO_{id} and sequence i+1, each with a 4-second
     * linear creative. For example, vast("m4", "m5") gives ad0_YO_m4 with sequence 1 and ad1_YO_m5
     * with sequence 2. The assertions expect the advert ID to equal the part after _YO_.
     */
    private fun vast(vararg mediaIds: String): VastPayload {
        val ads = mediaIds.mapIndexed { i, id ->
            """<Ad id="ad${i}_YO_$id" sequence="${i + 1}"><InLine><AdSystem>test</AdSystem><AdTitle>Advert $i</AdTitle>
               <Creatives><Creative><Linear><Duration>00:00:04.000</Duration></Linear></Creative></Creatives></InLine></Ad>"""
        }.joinToString("")
        val xml = """<?xml version="1.0" encoding="UTF-8"?><VAST version="3.0">$ads</VAST>"""
        // The session and the 1 are passed to the parser as they stand; the result is cast, so a
        // non-VAST result fails the test.
        return AnalyticParser.parse(xml.toByteArray(), session, 1) as VastPayload
    }

    /**
     * Builds a tag from a media ID, a sequence string such as "1:2", a type of "S" or "E" and a
     * duration of "2.0".
     */
    private fun tag(mediaId: String, seq: String, type: String) =
        TimedMetadata.createFromMetadata(mediaId, seq, type, "2.0")

    @Test
    fun tagsOfAKnownAdvertReportBreakAndAdvertFromStartToEnd() {
        // The VAST payload arrives before any tag, so "vast" is the first event.
        session.onSessionStateChanged(vast("m1"))

        session.onTimedMetadata(tag("m1", "1:2", "S"))
        session.onTimedMetadata(tag("m1", "1:2", "E"))
        session.onTimedMetadata(tag("m1", "2:2", "S"))
        // The advert and the break end only at the E tag of "2:2". The E tag of "1:2" adds no
        // event.
        session.onTimedMetadata(tag("m1", "2:2", "E"))

        assertEquals(listOf("vast", "breakStart", "advertStart:m1", "advertEnd:m1", "breakEnd"), events)
        // After the break ends, no advert is current.
        assertNull(session.currentAdvert)
    }

    @Test
    fun aTagThatArrivesBeforeItsVastIsKeptAndReplayedWhenTheVastArrives() {
        // The break starts on the tag alone, but with no VAST yet there is no advert to start, so
        // the tag is parked in the pending field.
        session.onTimedMetadata(tag("m2", "1:3", "S"))
        assertEquals(listOf("breakStart"), events)
        assertNotNull(session.mPendingTimedMetadata)

        session.onSessionStateChanged(vast("m2"))

        // The parked tag is replayed before listeners hear about the VAST, so advertStart comes
        // ahead of "vast" and the pending field is cleared.
        assertEquals(listOf("breakStart", "advertStart:m2", "vast"), events)
        assertEquals("m2", session.currentAdvert.velnodexId)
        assertNull(session.mPendingTimedMetadata)
    }

    @Test
    fun aRepeatedTagDoesNotStartTheAdvertAgain() {
        session.onSessionStateChanged(vast("m3"))

        session.onTimedMetadata(tag("m3", "1:2", "S"))
        // A second identical S tag adds no events.
        session.onTimedMetadata(tag("m3", "1:2", "S"))

        assertEquals(listOf("vast", "breakStart", "advertStart:m3"), events)
    }

    @Test
    fun theNextAdvertsFirstTagEndsTheCurrentAdvertAndStartsTheNext() {
        session.onSessionStateChanged(vast("m4", "m5"))

        session.onTimedMetadata(tag("m4", "1:2", "S"))
        // A tag for the next advert in the same VAST ends the current advert and starts the next
        // one without ending the break.
        session.onTimedMetadata(tag("m5", "1:1", "S"))

        assertEquals(listOf("vast", "breakStart", "advertStart:m4", "advertEnd:m4", "advertStart:m5"), events)
    }

    @Test
    fun anAdvertOfTheNextBreakStartsOnceTheCurrentBreakEnds() {
        session.onSessionStateChanged(vast("m7"))
        // Two separate VAST payloads make two breaks, so m8's tag closes m7's break and opens a
        // new break before m8 starts.
        session.onSessionStateChanged(vast("m8"))

        session.onTimedMetadata(tag("m7", "1:2", "S"))
        session.onTimedMetadata(tag("m8", "1:1", "S"))

        assertEquals(listOf("vast", "vast", "breakStart", "advertStart:m7", "advertEnd:m7", "breakEnd",
            "breakStart", "advertStart:m8"), events)
        assertEquals("m8", session.currentAdvert.velnodexId)
    }

    @Test
    fun tagsWithoutAMediaIdAreNoAdvert() {
        session.onSessionStateChanged(vast("m6"))

        // This overload takes no media ID, so the tag cannot match an advert and nothing follows
        // the "vast" event.
        session.onTimedMetadata(TimedMetadata.createFromMetadata("12.5", 0f))

        assertEquals(listOf("vast"), events)
    }

    @Test
    fun vmapTrackingOfTheErrorEventIsDiscardedAndOtherEventsAreKept() {
        val xml = """<?xml version="1.0" encoding="UTF-8"?>
            <vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
              <vmap:AdBreak timeOffset="00:00:10.000" breakType="linear">
                <vmap:TrackingEvents>
                  <vmap:Tracking event="breakStart"><![CDATA[http://127.0.0.1:9/start]]></vmap:Tracking>
                  <vmap:Tracking event="error"><![CDATA[http://127.0.0.1:9/error]]></vmap:Tracking>
                </vmap:TrackingEvents>
              </vmap:AdBreak>
            </vmap:VMAP>"""

        // The parser returns a VMAP payload here. timeOffset 00:00:10.000 becomes a break start of
        // 10000 ms.
        val vmap = AnalyticParser.parse(xml.toByteArray(), session, 1) as VmapPayload

        val adBreak = vmap.adBreaks.single()
        assertEquals(10000L, adBreak.mStartMillis)
        assertEquals(listOf("http://127.0.0.1:9/start"), adBreak.getTimeBasedTrackingReport("breakStart").trackingUrls)
        // Tracking for the error event is not kept, so no report exists for it, while the
        // breakStart URL is kept.
        assertNull(adBreak.getTimeBasedTrackingReport("error"))
    }
}
