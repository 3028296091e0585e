/*
 * Dagger bindings for casting: provideCastManager builds one CastManager per component from a new
 * CastSessionManagerProvider, the login-info use case, the media helpers and the UI Scheduler. Its
 * @UI is the qualifier from the network package, not the app package's one, so it must match the
 * binding that supplies that Scheduler.
 */
package dk.tv2.tv2play.cast

import dagger.Module
import dagger.Provides
import dk.tv2.play.network.qualifiers.UI
import dk.tv2.tv2play.apollo.usecase.cast.CastLoginInfoUseCase
import dk.tv2.tv2play.ui.cast.CastMediaStatusResolver
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Singleton

@Module
object CastModule {

    /**
     * One CastManager for the app, so every screen's listeners hear the same session.
     */
    @Provides
    @Singleton
    fun provideCastManager(
        loginInfoUseCase: CastLoginInfoUseCase,
        @UI uiScheduler: Scheduler,
        mediaInfoFactory: MediaInfoFactory,
        castMediaStatusResolver: CastMediaStatusResolver
    ): CastManager = CastManager(
        castSessionManagerProvider = CastSessionManagerProvider(),
        castLoginInfoUseCase = loginInfoUseCase,
        mediaInfoFactory = mediaInfoFactory,
        uiScheduler = uiScheduler,
        castStatusResolver = castMediaStatusResolver
    )

    /**
     * Unscoped, so each injection gets a new instance.
     */
    @Provides
    fun providesMediaInfoFactory() = MediaInfoFactory()

    @Provides
    fun providesCastMediaStatusResolver() = CastMediaStatusResolver()
}
