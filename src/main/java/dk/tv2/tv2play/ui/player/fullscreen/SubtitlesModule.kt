/*
 * Builds a fresh SubtitlesManagerProvider for every injection, because this binding carries no
 * scope.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.player.SubtitlesManagerProvider

@Module
internal object SubtitlesModule {

    @Provides
    fun provideSubtitlesManagerProvider() = SubtitlesManagerProvider()

}
