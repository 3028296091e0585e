package dk.tv2.tv2play.utils.datastore.profile

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.data.profile.ProfileCount
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager controlling all things related to user profiles.
 * [changeCurrentProfile] emits event when a profile has been changed and clients listening via
 * [addProfileChangeListener] receive a callback to update their data.
 */
@Singleton
class ProfileManager @Inject constructor(
    private val apolloClient: ApolloClientWrapper,
    private val profileRepository: ProfileRepository,
    private val continueWatchingStorage: ContinueWatchingStorage,
) {

    /**
     * Listeners stay registered until removed; adding the same listener twice makes it get
     * notified twice.
     */
    private val listenerList = mutableListOf<ProfileChangeListener>()

    /**
     * Stores a [Profile] locally and when stored calls on [ProfileChangeListener] implementations,
     * notifying that the current profile has been changed.
     */
    fun changeCurrentProfile(profile: Profile): Completable {
        // Cached query results and continue-watching data belong to the previous profile, so they
        // are dropped first. This happens as soon as the method is called, even if the returned
        // Completable is never subscribed.
        apolloClient.clearCache()
        continueWatchingStorage.clear()
        // Listeners run only once the write completes, so they see the new profile. If the write
        // fails, no listener is notified.
        return profileRepository.saveCurrentProfile(profile).doOnComplete {
            listenerList.forEach { it.onCurrentProfileChanged() }
        }
    }

    /**
     * Stores the primary profile locally and when stored calls on [ProfileChangeListener]
     * implementations, notifying that the current profile has been changed.
     */
    fun changeCurrentProfileToPrimary(): Completable {
        apolloClient.clearCache()
        continueWatchingStorage.clear()
        // Same sequence as changeCurrentProfile. With no stored profiles the current profile stays
        // as it was, but listeners are still notified.
        return profileRepository.savePrimaryProfileAsCurrent().doOnComplete {
            listenerList.forEach { it.onCurrentProfileChanged() }
        }
    }

    /**
     * Gets the [Profile] object for the current selected profile. If no profile chosen the object
     * will be [Profile.EMPTY].
     */
    fun getCurrentProfile(): Profile = profileRepository.currentProfile

    fun getCurrentProfileId(): Int = profileRepository.currentProfile.profileId

    fun isCurrentProfileRestricted(): Boolean = profileRepository.currentProfile.restricted

    fun getCurrentProfileAvatarUrl(): String = profileRepository.currentProfile.avatar.url

    /**
     * Clears the current selected profile.
     */
    fun removeCurrentProfile(): Completable = profileRepository.clearCurrentProfile()

    /**
     * Saves the timestamp for the current logged-in profile.
     */
    fun saveChildConsentTimestamp(timestamp: String) {
        profileRepository.childConsentTimestamp = timestamp
    }

    /**
     * Gets the timestamp for the current logged-in profile.
     */
    fun getChildConsentTimestamp(): String? = profileRepository.childConsentTimestamp

    /**
     * Gets the number of restricted and standard profiles.
     */
    fun getProfilesCount(): ProfileCount = profileRepository.profilesCount

    /**
     * Clears locally stored user profiles.
     */
    fun clearProfiles(): Completable = profileRepository.clear()

    /**
     * Unlike getCurrentProfile, this reads the file and refreshes the cached current profile.
     */
    fun loadCurrentProfile(): Single<Profile> = profileRepository.getCurrentProfileSingle()

    fun addProfileChangeListener(listener: ProfileChangeListener) {
        listenerList.add(listener)
    }

    fun removeProfileChangeListener(listener: ProfileChangeListener) {
        listenerList.remove(listener)
    }
}
