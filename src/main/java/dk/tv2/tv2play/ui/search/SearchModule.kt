/*
 * Dagger providers that build RecentSearchQueries from shared preferences, login data and the
 * profile repository, then wrap it in a RecentSearchUseCase.
 */
package dk.tv2.tv2play.ui.search

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import dk.tv2.tv2play.featureflag.PlayLoginDataProvider
import dk.tv2.tv2play.ui.search.provider.RecentSearchQueries
import dk.tv2.tv2play.ui.search.usecase.RecentSearchUseCase
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository

@Module
object SearchModule {

    /**
     * This provider has no scope annotation, so Dagger builds a new instance for each injection.
     */
    @Provides
    fun provideRecentSearchQueries(
        preferences: SharedPreferences,
        playLoginDataProvider: PlayLoginDataProvider,
        profileRepository: ProfileRepository
    ): RecentSearchQueries =
        RecentSearchQueries(preferences, playLoginDataProvider, profileRepository)

    @Provides
    fun provideRecentSearchUseCase(recentSearchQueries: RecentSearchQueries): RecentSearchUseCase =
        RecentSearchUseCase(recentSearchQueries)
}
