/*
 * Describes a radio stream: URL, audio-focus flag and format. EMPTY has blank fields and requests
 * no audio focus.
 */
package dk.tv2.player.core.stream.radio

import dk.tv2.player.core.stream.Stream

data class RadioStream(
    override val url: String,
    override val requestAudioFocus: Boolean = true,
    val format: String = ""

) : Stream {
    companion object {
        val EMPTY = RadioStream(url = "", requestAudioFocus = false, format = "")
    }
}
