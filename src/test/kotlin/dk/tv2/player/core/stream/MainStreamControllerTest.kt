/*
 * Exercises MainStreamController with controllers that log open and close into the shared events
 * list and accept streams by a predicate. Listeners are added to the main controller before any
 * stream is open. The tests check that the listeners end up only on the controller chosen for the
 * current stream, and that they move on each switch. Errors reach the listeners through
 * onStreamError, which records them in errors.
 */
package dk.tv2.player.core.stream

import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.stream.video.VideoStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Each stream goes to the first controller that can handle it; the previous one is closed first,
 * the stream listeners follow the chosen controller, and a stream nobody handles is an error.
 */
class MainStreamControllerTest {

    private val events = mutableListOf<String>()

    /**
     * inner, so that it can append to the outer events list; listeners shows which controller
     * currently holds the main controller's listeners.
     */
    private inner class FakeController(val name: String, val accepts: (Stream) -> Boolean) : StreamController {
        val listeners = mutableListOf<StreamController.Listener>()
        override fun open(stream: Stream, info: Meta?, ad: Ad?) { events += "$name.open(${stream.url})" }
        override fun close() { events += "$name.close" }
        override fun canHandle(stream: Stream) = accepts(stream)
        override fun addStreamListener(listener: StreamController.Listener) { listeners += listener }
        override fun removeStreamListener(listener: StreamController.Listener) { listeners -= listener }
    }

    private val errors = mutableListOf<Throwable>()
    /**
     * Only errors are recorded; the start and finish callbacks do nothing.
     */
    private val listener = object : StreamController.Listener {
        override fun onVideoStreamStarted(stream: Stream) = Unit
        override fun onVideoStreamFinished() = Unit
        override fun onAdStreamStarted(stream: Stream) = Unit
        override fun onAdStreamFinished() = Unit
        override fun onStreamError(error: Throwable) { errors += error }
    }

    @Test
    fun streamGoesToTheFirstControllerThatHandlesIt() {
        val video = FakeController("video") { it is VideoStream }
        // Accepts everything, but coming second in the list it only gets streams the video
        // controller refuses.
        val any = FakeController("any") { true }
        val controller = MainStreamController(listOf(video, any))
        controller.addStreamListener(listener)

        controller.open(VideoStream("https://cdn/a.mpd"), null)
        // Opening on the chosen controller hands it the listener that was added earlier.
        assertEquals(listOf(listener), video.listeners)

        controller.open(RadioStream("https://cdn/radio.m3u8"), null)
        // The old controller is closed before the new one opens.
        assertEquals(listOf("video.open(https://cdn/a.mpd)", "video.close", "any.open(https://cdn/radio.m3u8)"), events)
        assertEquals(emptyList<Any>(), video.listeners)
        assertEquals(listOf(listener), any.listeners)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun streamNoControllerHandlesIsReportedAsIncompatible() {
        val controller = MainStreamController(listOf(FakeController("video") { it is VideoStream }))
        controller.addStreamListener(listener)
        val radio = RadioStream("https://cdn/radio.m3u8")

        controller.open(radio, null)

        // The error goes to the listeners instead of being thrown from open, and it carries the
        // refused stream itself.
        assertEquals(1, errors.size)
        assertSame(radio, (errors.single() as IncompatibleStreamException).stream)
        // No controller was opened or closed.
        assertTrue(events.isEmpty())
    }
}
