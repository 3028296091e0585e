/*
 * Builds a content provider's "today" panel title from a formatted string resource, swapping one
 * specific channel title for a fixed replacement first.
 */
package dk.tv2.tv2play.ui.contentprovider

import android.content.res.Resources

import dk.tv2.tv2play.R

class BroadcastPanelTitleProvider(private val resources: Resources) {

    fun getPanelTile(contentProvider: String) = resources
        .getString(
            R.string.live_content_provider_today_title,
            getContentProviderTitle(contentProvider)
        )

    /**
     * Only an exact, case-sensitive match on playChannelTitle is replaced; any other title passes
     * through unchanged.
     */
    private fun getContentProviderTitle(commonTitle: String) =
        if (commonTitle == playChannelTitle) "OIII" else commonTitle

    companion object {
        private const val playChannelTitle = "PLAY 1"
    }
}
