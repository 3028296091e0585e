package dk.tv2.player.core.stream

interface Stream {

    companion object {
        /**
         * A single shared instance; empty() always returns this same object.
         */
        private val EMPTY = object : Stream {
            override val url: String = ""
            override val requestAudioFocus: Boolean = true
        }
        fun empty(): Stream = EMPTY
    }

    val url: String

    /**
     * Whether the player should request audio focus before playback.
     */
    val requestAudioFocus: Boolean
}
