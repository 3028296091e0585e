/*
 * Snapshot of video stream quality built from either a track quality model or an ExoPlayer Format;
 * both factories start droppedFrames at 0 and pass bufferLength through unchanged.
 */
package dk.tv2.player.core.player

import com.branovex.android.player.models.VideoTrackQuality
import com.google.android.exoplayer2.Format

data class StreamQuality(
	val bitrate: Int,
	val fps: Float,
	val droppedFrames: Int,
	val height: Int,
	val width: Int,
	val bufferLength: Long = 0,
	val mimeType: String? = null,
	val codecs: String? = null
) {
	companion object {
		val EMPTY = StreamQuality(
			bitrate = 0,
			fps = 0f,
			droppedFrames = 0,
			height = 0,
			width = 0,
			bufferLength = 0,
			mimeType = "",
			codecs = ""

		)

		fun from(quality: VideoTrackQuality, bufferLength: Long = 0) = StreamQuality(
			bitrate = quality.bitrate,
			fps = quality.frameRate,
			droppedFrames = 0,
			height = quality.height,
			width = quality.width,
			bufferLength = bufferLength,
			mimeType = quality.mimeType,
			codecs = quality.codecs
		)

		/**
		 * ExoPlayer Format marks unset numbers with its NO_VALUE constant, so these fields can
		 * carry that value rather than a real measurement.
		 */
		fun from(format: Format, bufferLength: Long = 0) = StreamQuality(
			bitrate = format.bitrate,
			fps = format.frameRate,
			droppedFrames = 0,
			height = format.height,
			width = format.width,
			bufferLength = bufferLength,
			mimeType = format.sampleMimeType,
			codecs = format.codecs
		)

		// Convert bits into kilobits (based on 1000 bit blocks)
		private const val BITS_IN_KBITS = 1000
		/**
		 * Integer division truncates: 2500000.bitrateToKbits() is 2500 and 999.bitrateToKbits() is
		 * 0.
		 */
		fun Int.bitrateToKbits() = this / BITS_IN_KBITS

		// Convert bits into kilobits (based on 1000 bit blocks)
		fun Long.bitrateToKbits() = this / BITS_IN_KBITS
	}
}
