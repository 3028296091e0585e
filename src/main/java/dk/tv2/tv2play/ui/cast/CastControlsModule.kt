/*
 * Provides the cast time formatter and live progress resolver. Unscoped, so each injection builds
 * a new instance.
 */
package dk.tv2.tv2play.ui.cast

import dagger.Module
import dagger.Provides

@Module
object CastControlsModule {
    @Provides
    fun provideCastTimeFormatter(): CastTimeFormatter = CastTimeFormatter()

    @Provides
    fun provideCastLiveProgressResolver(): CastLiveProgressResolver = CastLiveProgressResolver()
}
