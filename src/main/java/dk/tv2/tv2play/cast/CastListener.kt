package dk.tv2.tv2play.cast

/**
 * Told by CastManager what the cast session and its media do. Every callback does nothing unless a
 * listener overrides it, so each screen only overrides what it shows.
 */
interface CastListener {
    fun onCastSessionStarted() = Unit
    fun onCastSessionEnded() = Unit
    fun onCastStatusUpdated() = Unit
    fun onCastProgressChanged(position: Long, duration: Long) = Unit
    fun onCastError(error: Throwable) = Unit
}
