/*
 * Enumerates the search filter choices, each carrying the string resource id used as its button
 * label.
 */
package dk.tv2.tv2play.ui.search.model

import androidx.annotation.StringRes
import dk.tv2.tv2play.R

enum class SearchFilter(@StringRes val resId: Int) {
    OVERVIEW(R.string.search_filter_button_overview),
    TITLES(R.string.search_filter_button_titles),
    EPISODES(R.string.search_filter_button_episodes),
    MOVIES(R.string.search_filter_button_movies),
    LIVE(R.string.search_filter_button_live),
    FOCUS_PAGES(R.string.search_filter_button_focus_decks)
}
