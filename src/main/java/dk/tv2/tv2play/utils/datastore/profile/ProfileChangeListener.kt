package dk.tv2.tv2play.utils.datastore.profile

/**
 * Exposes a callback method letting clients know when the current profile has been changed.
 */
interface ProfileChangeListener {
    /**
     * Called after the new current profile has been persisted.
     */
    fun onCurrentProfileChanged()
}
