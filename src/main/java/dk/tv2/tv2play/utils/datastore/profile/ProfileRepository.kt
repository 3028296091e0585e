package dk.tv2.tv2play.utils.datastore.profile

import androidx.datastore.rxjava3.RxDataStore

import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.data.profile.ProfileCount

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository class for reading and writing user profiles and current profile from file using
 * DataStore.
 */
@Singleton
class ProfileRepository @Inject constructor(
    private val profilesDataStore: RxDataStore<ProfilesDS>,
) {
    /**
     * In-memory caches start empty and are only filled when a read or write below runs.
     */
    var profilesCount: ProfileCount = ProfileCount(0, 0)

    var currentProfile: Profile = Profile.EMPTY

    /**
     * Kept only in memory and never written to the DataStore file.
     */
    var childConsentTimestamp: String? = null

    /**
     * Reads the [Profile]'s from file whenever the stored data is updated.
     * Convert the DataStore serialized object class ProfilesDS to a class we use in our
     * domain layer, updating the cached current profile and profile count on the way.
     *
     * @return an Observable carrying a list of [Profile]'s
     */
    fun getProfiles(): Observable<List<Profile>> = profilesDataStore.data().map {
        val profileListDS = it.profileList
        // Refreshed on every emission, so any subscriber to getProfiles keeps currentProfile in
        // sync with the file.
        currentProfile = if (it.hasCurrent()) it.current.toProfile() else Profile.EMPTY
        // The first stored profile is primary. For example, three profiles with current id 7 give
        // isPrimary only at index 0, and isCurrent only where profileId is 7.
        profileListDS.mapIndexed { index, profileDS ->
            profileDS.toProfile(currentProfile.profileId).copy(isPrimary = index == 0)
        }.also { profileList ->
            profilesCount = profileList.toProfileCount()
        }
    }.toObservable()

    fun getProfilesCount(): Observable<ProfileCount> =
        getProfiles().map { list -> list.toProfileCount() }

    /**
     * Each profile counts in exactly one bucket. For example, two restricted and one standard
     * profile give ProfileCount(2, 1).
     */
    private fun List<Profile>.toProfileCount(): ProfileCount {
        var restrictedProfilesCount = 0
        var standardProfilesCount = 0
        this.forEach {
            if (it.restricted) {
                restrictedProfilesCount++
            } else {
                standardProfilesCount++
            }
        }
        return ProfileCount(restrictedProfilesCount, standardProfilesCount)
    }

    /**
     * Persists the user profiles to file for later.
     * We convert the [Profile]'s to the DataStore serialized object ProfileDS class and write to
     * file.
     *
     * @param profileList list of [Profile] that holds the profiles name and image to persist.
     */
    fun saveProfiles(
        profileList: List<Profile>,
    ): Completable {
        // Updated before the write runs, so the count already reflects the new list even if the
        // write fails.
        profilesCount = profileList.toProfileCount()
        // Replaces the whole stored list but keeps the stored current profile.
        return Completable.fromSingle(
            profilesDataStore.updateDataAsync { profileDSList ->
                Single.just(profileDSList.toBuilder()
                    .clearProfile()
                    .addAllProfile(profileList.map { it.toProfileDS() })
                    .build())
            },
        )
    }

    /**
     * Persists the current selected [Profile] to file for later.
     * We convert the [Profile] to the DataStore serialized object ProfileDS class and write to
     * file.
     *
     * @param profile [Profile] to persist to file.
     */
    fun saveCurrentProfile(
        profile: Profile,
    ): Completable {
        // Cached at call time, so getCurrentProfile returns the new profile before the write
        // completes.
        currentProfile = profile
        return Completable.fromSingle(
            profilesDataStore.updateDataAsync { profileDSList ->
                Single.just(profileDSList.toBuilder()
                    .setCurrent(profile.toProfileDS())
                    .build())
            },
        )
    }

    /**
     * Persists the [Profile] which is currently first in the saved list of profiles as the
     * current profile.
     */
    fun savePrimaryProfileAsCurrent(): Completable =
        Completable.fromSingle(
            profilesDataStore.updateDataAsync { profileDSList ->

                if (profileDSList.profileCount > 0) {
                    val firstProfile = (profileDSList.getProfile(0))
                    // Set inside the update transform, so it changes only when the write runs, not
                    // at call time.
                    currentProfile = firstProfile.toProfile()
                    Single.just(profileDSList.toBuilder().setCurrent(firstProfile).build())
                } else {
                    // With no stored profiles the data is written back unchanged.
                    Single.just(profileDSList.toBuilder().build())
                }
            },
        )

    /**
     * Method returning a single containing the [Profile] object.
     */
    fun getCurrentProfileSingle(): Single<Profile> {
        // Takes only the first emitted value, so later file updates do not change the result.
        return profilesDataStore.data()
            .map { it.current.toProfile() }
            .firstOrError()
            .doOnSuccess { currentProfile = it }
    }

    /**
     * Clears the current selected profile in the local cached variable `currentProfile` and
     * in file.
     */
    fun clearCurrentProfile(): Completable {
        currentProfile = Profile.EMPTY
        return Completable.fromSingle(
            profilesDataStore.updateDataAsync { profileDSList ->
                Single.just(profileDSList.toBuilder().clearCurrent().build())
            },
        )
    }

    /**
     * Resets every in-memory cache and wipes the whole file, including the stored profiles and the
     * current profile.
     */
    fun clear(): Completable {
        currentProfile = Profile.EMPTY
        profilesCount = ProfileCount(0, 0)
        childConsentTimestamp = null
        return Completable.fromSingle(
            profilesDataStore.updateDataAsync { profileDSList ->
                Single.just(profileDSList.toBuilder().clear().build())
            },
        )
    }

    private fun AvatarDS.toAvatar(): Avatar =
        Avatar(
            id = id,
            altText = altText,
            url = url,
        )

    private fun ProfileDS.toProfile(): Profile =
        Profile(
            profileId = profileId,
            name = name,
            restricted = restricted,
            profileToken = profileToken,
            avatarId = avatarId,
            avatar = avatar.toAvatar(),
        )

    private fun ProfileDS.toProfile(currentProfileId: Int): Profile =
        Profile(
            profileId = profileId,
            name = name,
            restricted = restricted,
            profileToken = profileToken,
            avatarId = avatarId,
            avatar = avatar.toAvatar(),
            isCurrentProfile = profileId == currentProfileId
        )

    private fun Avatar.toAvatarDS(): AvatarDS =
        AvatarDS.newBuilder()
            .setId(id)
            .setAltText(altText)
            .setUrl(url)
            .build()

    private fun Profile.toProfileDS(): ProfileDS =
        ProfileDS.newBuilder()
            .setProfileId(profileId)
            .setProfileToken(profileToken)
            .setName(name)
            .setAvatarId(avatarId)
            .setRestricted(restricted)
            .setAvatar(avatar.toAvatarDS())
            .build()
}
