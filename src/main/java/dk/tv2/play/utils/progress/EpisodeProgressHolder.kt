/*
 * Keeps the latest playback progress for each episode guid in memory and applies it to episode
 * entities. Positions and durations arrive in milliseconds and are stored as whole seconds.
 */
package dk.tv2.play.utils.progress

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Progress
import java.util.concurrent.TimeUnit

class EpisodeProgressHolder {
    private val progressMap: MutableMap<String, Progress> = LinkedHashMap()

    fun addEpisodeProgress(
        episodeGuid: String,
        position: Long,
        duration: Long,
    ) {
        // Milliseconds are truncated to whole seconds, so 90500 ms becomes 90; a later call for
        // the same guid replaces the earlier value.
        val progress =
            Progress(
                position = TimeUnit.MILLISECONDS.toSeconds(position).toInt(),
                duration = TimeUnit.MILLISECONDS.toSeconds(duration).toInt(),
            )
        if (progressMap.containsKey(episodeGuid)) {
            progressMap[episodeGuid] = progress
        } else {
            progressMap.put(episodeGuid, progress)
        }
    }

    fun updateEpisodeProgress(episode: Entity.Vod.Episode): Entity.Vod.Episode {
        return if (progressMap.containsKey(episode.common.guid)) {
            episode.copy(progress = progressMap[episode.common.guid]!!)
        } else {
            episode
        }
    }

    fun clear() {
        progressMap.clear()
    }
}
