/*
 * Dagger module supplying RatingPlaybackTime; being unscoped, each injection gets a new instance.
 */
package dk.tv2.tv2play.utils.time

import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.storage.RatingStorage

@Module
object TimeModule {

    @Provides
    fun provideRatingPlaybackTime(storage: RatingStorage) = RatingPlaybackTime(storage)

}
