package dk.tv2.tv2play.ui.epg.options

/**
 * Epg reminder helper for handling opening from notification
 */
class EpgReminderNotificationHelper {
    private var openedFromNotification: Boolean = false

    /**
     * Marks that it was opened from an Epg reminder notification
     */
    fun setFromNotification() {
        openedFromNotification = true
    }

    /**
     * Gets the value once, then sets it to false
     */
    fun isFromNotification(): Boolean {
        // Reading clears the flag, so only the first caller after setFromNotification sees true.
        val result = openedFromNotification
        openedFromNotification = false
        return result
    }
}
