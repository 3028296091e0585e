/*
 * Dagger module that builds a new CurrentlyPlayingItemStorage for each injection, because the
 * provider has no scope.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage

@Module
object FullscreenPlayerModule {

    @Provides
    fun provideCurrentPlayingItemStorage(): CurrentlyPlayingItemStorage =
        CurrentlyPlayingItemStorage()
}
