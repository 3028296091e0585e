/*
 * Chooses how many grid columns an alphabetical category list uses, from the device class, the
 * screen orientation and the entity type.
 */
package dk.tv2.tv2play.ui.categories.fragments.alphabetical

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

object CategoryAlphabeticalColumn {
	private const val SERIES_COLUMNS_PHONE = 2
	private const val SERIES_COLUMNS_TABLET_PORTRAIT = 3
	private const val SERIES_COLUMNS_TABLET_LANDSCAPE = 5

	private const val MOVIE_COLUMNS_PHONE = 3
	private const val MOVIE_COLUMNS_TABLET_PORTRAIT = 4
	private const val MOVIE_COLUMNS_TABLET_LANDSCAPE = 6

	private const val DEFAULT_COLUMNS_PHONE = 2
	private const val DEFAULT_COLUMNS_TABLET_PORTRAIT = 3
	/**
	 * Types other than series and movies keep 3 columns on tablets in both orientations, so only
	 * series and movies widen in landscape.
	 */
	private const val DEFAULT_COLUMNS_TABLET_LANDSCAPE = 3

	@Composable
	fun getColumnCount(type: TeaserEntityType): Int {
		// Orientation is only checked for tablets, so a phone gets the phone counts in either
		// orientation. Example: a movie gets 6 columns on a landscape tablet, 4 on a portrait
		// tablet and 3 on a phone.
		return if (ScreenConfiguration.isTablet() && isLandscape()) {
			when (type) {
				TeaserEntityType.SERIES -> SERIES_COLUMNS_TABLET_LANDSCAPE
				TeaserEntityType.MOVIE -> MOVIE_COLUMNS_TABLET_LANDSCAPE
				else -> DEFAULT_COLUMNS_TABLET_LANDSCAPE
			}
		} else if (ScreenConfiguration.isTablet()) {
			when (type) {
				TeaserEntityType.SERIES -> SERIES_COLUMNS_TABLET_PORTRAIT
				TeaserEntityType.MOVIE -> MOVIE_COLUMNS_TABLET_PORTRAIT
				else -> DEFAULT_COLUMNS_TABLET_PORTRAIT
			}
		} else {
			when (type) {
				TeaserEntityType.SERIES -> SERIES_COLUMNS_PHONE
				TeaserEntityType.MOVIE -> MOVIE_COLUMNS_PHONE
				else -> DEFAULT_COLUMNS_PHONE
			}
		}
	}

	@Composable
	private fun isLandscape(): Boolean {
		return LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
	}
}
