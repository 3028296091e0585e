package dk.tv2.player.core.error.listener

/**
 * Told about playback errors: fatal ones that no error handler took, and non-fatal ones that a
 * handler dealt with.
 */
interface PlayerErrorListener {

    fun onFatalPlaybackError(error: Throwable) {}

    fun onNonFatalPlaybackError(error: Throwable) {}
}
