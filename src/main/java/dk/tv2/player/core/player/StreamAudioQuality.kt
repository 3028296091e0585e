/*
 * Snapshot of audio track quality; from() maps a possibly null track, using -1 for missing
 * numbers, while EMPTY uses 0 and empty strings.
 */
package dk.tv2.player.core.player

import com.branovex.android.player.models.AudioTrack

data class StreamAudioQuality(
	val bitrate: Int,
	val channels: Int,
	val mimetype: String? = null,
	val codecs: String? = null,
) {
	companion object {
		val EMPTY = StreamAudioQuality(0, 0, "", "")

		fun from(info: AudioTrack?) = StreamAudioQuality(
			bitrate = info?.bitrate ?: -1,
			channels = info?.audioChannels ?: -1,
			mimetype = info?.mimeType,
			codecs = info?.codecs
		)
	}
}
