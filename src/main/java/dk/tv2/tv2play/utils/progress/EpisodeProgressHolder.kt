/*
 * Keeps the latest playback progress for each episode guid in memory and applies it to episode
 * entities. Positions are recorded in milliseconds, and updateEpisodeProgress returns a copy
 * carrying the stored progress.
 */
package dk.tv2.tv2play.utils.progress

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Progress
import java.util.concurrent.TimeUnit

class EpisodeProgressHolder {
    private val progressMap = mutableMapOf<String, Progress>()

    fun addEpisodeProgress(episodeGuid: String, position: Long, duration: Long) {
        // Milliseconds are truncated to whole seconds, so 90500 ms becomes 90.
        val progress = Progress(TimeUnit.MILLISECONDS.toSeconds(position).toInt(), TimeUnit.MILLISECONDS.toSeconds(duration).toInt())

        // Both branches leave exactly one entry per guid, holding the newest progress.
        if (progressMap.containsKey(episodeGuid)) {
            progressMap.replace(episodeGuid, progress)
        } else {
            progressMap[episodeGuid] = progress
        }
    }

    fun updateEpisodeProgress(episode: Entity.Vod.Episode): Entity.Vod.Episode =
        if (progressMap.containsKey(episode.common.guid)) {
            // The non-null assertion relies on the key check just above.
            episode.copy(progress = progressMap[episode.common.guid]!!)
        } else {
            episode
        }

    fun clear() {
        progressMap.clear()
    }
}
