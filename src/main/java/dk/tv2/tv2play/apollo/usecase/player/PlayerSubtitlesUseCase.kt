/*
 * Reports whether the player's subtitles are switched on, as an RxJava Single.
 */
package dk.tv2.tv2play.apollo.usecase.player

import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.subtitles.SubtitlesManager
import io.reactivex.rxjava3.core.Single

class PlayerSubtitlesUseCase {

    private val subtitlesManager: SubtitlesManager by lazy {
        Tv2Player.subtitlesManager
    }

    fun subtitlesEnabled(): Single<Boolean> {
        // The flag is read eagerly when this method is called, not when the Single is subscribed.
        return Single.just(subtitlesManager.isSubtitlesEnabled())
    }
}
