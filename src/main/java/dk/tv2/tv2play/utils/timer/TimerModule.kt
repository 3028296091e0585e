/*
 * Dagger binding that gives each Timer injection a fresh HideControlsTimer with default
 * schedulers.
 */
package dk.tv2.tv2play.utils.timer

import dagger.Module
import dagger.Provides

@Module
object TimerModule {

    @Provides
    fun provideTimer(): Timer = HideControlsTimer()
}
