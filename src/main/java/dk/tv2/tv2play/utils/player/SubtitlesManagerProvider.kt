/*
 * Exposes the Tv2Player subtitles manager and reads it again on every access.
 */
package dk.tv2.tv2play.utils.player

import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.subtitles.SubtitlesManager

class SubtitlesManagerProvider {
    val subtitlesManager: SubtitlesManager get() = Tv2Player.subtitlesManager
}
