/*
 * Dagger module that builds each storage wrapper from whatever SharedPreferences the graph binds.
 * The wrappers share those preferences, so their keys must stay distinct. The providers carry no
 * scope annotation, so Dagger builds a new wrapper for each injection. The wrappers in this
 * package hold only the preferences, so every copy sees the same data.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

/**
 * Silences the lint rule that limits how many functions one object may hold, since the module has
 * one provider per storage class.
 */
@Suppress("TooManyFunctions")
@Module
object StorageModule {
    @Provides
    fun provideConfigurationStorage(preferences: SharedPreferences) =
        ConfigurationStorage(preferences)

    @Provides
    fun provideOnboardingStorage(preferences: SharedPreferences) = OnboardingStorage(preferences)

    @Provides
    fun provideChromeCastAppIdStorage(preferences: SharedPreferences) =
        ChromeCastAppIdStorage(preferences)

    @Provides
    fun provideRatingStorage(preferences: SharedPreferences) = RatingStorage(preferences)

    @Provides
    fun provideSplashStorage(preferences: SharedPreferences) = SplashStorage(preferences)

    @Provides
    fun provideInfoBoxStorage(preferences: SharedPreferences) = InfoBoxStorage(preferences)

    @Provides
    fun provideRecoveryBroadcastStorage(preferences: SharedPreferences) =
        RecoveryBroadcastStorage(preferences)

    @Provides
    fun provideTestConsentFeatureFlagStorage(preferences: SharedPreferences) =
        TestConsentFeatureFlagStorage(preferences)

    @Provides
    fun providesCloudMessagingStorage(preferences: SharedPreferences) =
        CloudMessagingStorage(preferences)

    @Provides
    fun provideReminderOptionsStorage(preferences: SharedPreferences) =
        ReminderOptionStorage(preferences)

    @Provides
    fun provideVideoQualityOptionsStorage(preferences: SharedPreferences) =
        VideoQualityOptionStorage(preferences)
}
