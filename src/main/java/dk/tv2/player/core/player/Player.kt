/*
 * Describes a media player that opens video or radio streams, controls playback, subtitles and
 * seeking, and pushes state, error, timeline and metadata events to registered listeners.
 */
package dk.tv2.player.core.player

import android.graphics.Bitmap
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.stream.video.VideoStream
import java.util.Date
import java.util.concurrent.TimeUnit

interface Player {

	/**
	 * All callbacks have empty defaults, so implementers override only the events they need.
	 */
	interface Listener {
		fun onPlaying() {}
		fun onPausing() {}
		fun onFinished() {}
		fun onIdle() {}
		fun onVod() {}
		fun onLive() {}
		fun onBufferingStarted() {}
		fun onBufferingFinished() {}
		fun onThumbnailsAvailable() {}
		fun onThumbnailsNotAvailable() {}
		fun onSubtitlesAvailable() {}
		fun onSubtitlesNotAvailable() {}
		fun onRadio() {}
		fun onPlaybackPositionChanged(positionMs: Long) {}
		fun onPlaybackDurationChanged(durationMs: Long) {}
		fun onStreamQualityChanged(info: StreamQuality) {}
		fun onStreamAudioQualityChanged(info: StreamAudioQuality) {}
		fun onDroppedFrames(count: Int, elapsedMs: Long) {}
	}

	/**
	 * Errors arrive as a Throwable through this separate listener, which is registered apart from
	 * Listener.
	 */
	interface ErrorListener {
		fun onPlayerError(error: Throwable)
	}

	interface TimeLineListener {
		fun onTimelineChanged(timeline: Timeline)
	}

	interface MetaDataListener {
		fun onMetadata(metaData: List<Metadata.Entry>)
	}

	fun open(video: VideoStream)
	fun open(radio: RadioStream)
	fun close()
	fun resume()
	fun pause()
	fun stop()
	fun enableSubtitles()
	fun disableSubtitles()
	/**
	 * The default unit is milliseconds, so callers that omit it get millisecond values.
	 */
	fun getPosition(unit: TimeUnit = TimeUnit.MILLISECONDS): Long
	fun getDuration(unit: TimeUnit = TimeUnit.MILLISECONDS): Long
	fun onVolumeChanged(volume: Int)
	fun seekTo(position: Long, unit: TimeUnit = TimeUnit.MILLISECONDS)
	/**
	 * The default body ignores the position and never calls onThumb; implementations that provide
	 * thumbnails must override it.
	 */
	fun onSeekProgressChanged(positionMs: Long, onThumb: (Bitmap) -> Unit) {}
	fun addListener(listener: Listener)
	fun removeListener(listener: Listener)
	fun addErrorListener(listener: ErrorListener)
	fun removeErrorListener(listener: ErrorListener)
	fun addTimeLineListener(listener: TimeLineListener)
	fun removeTimeLineListener(listener: TimeLineListener)
	fun addMetaDataListener(listener: MetaDataListener)
	fun removeMetaDataListener(listener: MetaDataListener)
	/**
	 * Defaults to null for players that expose no session identifier.
	 */
	val sessionId: String? get() = null
}
