/*
 * Holds a downloaded series as Compose state: each constructor value seeds an observable property,
 * so composables reading it recompose when it changes, and the private setters leave the class as
 * its only writer.
 */
package dk.tv2.tv2play.apollo.entity.entity.download

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Suppress("unused")
class SeriesDownloadItem(title: String, seriesGuid: String, seriesImageUrl: String, size: String, seasons: Map<String, List<VodDownloadItem>>) : DownloadItem() {

    var title by mutableStateOf(title)
        private set

    var seriesGuid by mutableStateOf(seriesGuid)
        private set

    var seriesImageUrl by mutableStateOf(seriesImageUrl)
        private set

    var size by mutableStateOf(size)
        private set

    /**
     * Edits inside the map are not observed; only assigning a new map triggers recomposition.
     */
    var seasons by mutableStateOf(seasons)
        private set
}
