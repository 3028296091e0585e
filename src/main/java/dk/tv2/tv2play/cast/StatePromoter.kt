package dk.tv2.tv2play.cast

/**
 * Where CastListeners sign up for cast session and media events.
 */
interface StatePromoter {
    fun addCastListener(listener: CastListener)
    fun removeCastListener(listener: CastListener)
}
