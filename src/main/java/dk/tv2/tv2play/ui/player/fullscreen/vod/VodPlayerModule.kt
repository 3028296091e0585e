/*
 * Dagger module that supplies the storage for the currently playing item.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod

import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage

@Module
object VodPlayerModule {

    @Provides
    fun provideCurrentPlayingItemStorage(): CurrentlyPlayingItemStorage {
        // The method has no scope annotation, so each injection gets a new instance.
        return CurrentlyPlayingItemStorage()
    }
}
