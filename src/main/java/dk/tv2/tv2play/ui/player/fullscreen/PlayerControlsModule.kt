/*
 * Gives each request a new PlayerControlsPromoter, wired with the subtitles manager taken from
 * whichever SubtitlesManagerProvider Dagger injects.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.player.SubtitlesManagerProvider

@Module
internal object PlayerControlsModule {

    @Provides
    fun providePlayerControlsPromoter(subtitlesManagerProvider: SubtitlesManagerProvider) = PlayerControlsPromoter(
        subtitlesManager = subtitlesManagerProvider.subtitlesManager
    )

}
