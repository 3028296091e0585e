/*
 * Wraps profile access for the app, combining remote calls through the Apollo client with a local
 * profile repository. Loading runs in a fixed order: fetch profiles remotely, save them to the
 * repository, then zip with the repository's current profile and set isCurrentProfile on the
 * matching entry. Create, update and delete go straight to the remote client, and their results
 * are not saved locally here.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.profile.Profile
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class ProfileUseCase @Inject constructor(
    private val apolloClient: ApolloClientWrapper,
    private val profileRepository: ProfileRepository
) {
    fun getProfiles(): Observable<List<Profile>> = profileRepository.getProfiles()

    /**
     * Emits the remote messages together with the profiles, but only after the profiles are saved.
     * An error from the fetch, the save or the current-profile lookup fails the whole Single.
     */
    fun getMessagesWithProfiles(): Single<Pair<List<String>, List<Profile>>> = apolloClient
        .getProfiles()
        .flatMap { profileWithMessages ->
            val messages = profileWithMessages.first
            val profiles = profileWithMessages.second

            // andThen delays the emission until the save completes, so later reads from the
            // repository already see this list.
            profileRepository.saveProfiles(profileList = profiles)
                .andThen(Single.just(messages to profiles))
        }
        .updateWithCurrentProfile()

    fun loadProfiles(): Single<List<Profile>> = apolloClient
        .getProfiles()
        .map {
            it.second
        }
        .flatMap { profiles ->
            profileRepository.saveProfiles(profileList = profiles)
                .andThen(Single.just(profiles))
        }
        .updateProfileListWithCurrentProfile()

    /**
     * Positive ids update an existing profile; zero or negative ids create one. For example, id 0
     * with restricted true takes the child-profile path.
     */
    fun saveOrUpdateProfile(
        profileId: Int,
        name: String,
        avatarId: String,
        isPrimary: Boolean,
        restricted: Boolean,
        timestamp: String = ""
    ): Single<Profile> =
        if (profileId > 0) {
            apolloClient
                .updateProfile(
                    profileId = profileId,
                    profileName = name,
                    avatarId = avatarId
                ).map {
                    // Only the update path copies isPrimary onto the returned profile; the create
                    // paths ignore it.
                    it.copy(isPrimary = isPrimary)
                }
        } else {
            createProfile(
                name = name,
                avatarId = avatarId,
                restricted = restricted,
                timestamp = timestamp
            )
        }

    private fun createProfile(
        name: String,
        avatarId: String,
        restricted: Boolean,
        timestamp: String
    ) = if (restricted) {
        // Only the child path passes timestamp; the adult path drops it.
        apolloClient
            .createChildProfile(
                profileName = name,
                avatarId = avatarId,
                timestamp = timestamp
            )
    } else {
        apolloClient
            .createAdultProfile(
                profileName = name,
                avatarId = avatarId
            )
    }

    fun deleteProfile(profileId: Int) = apolloClient
        .deleteProfile(profileId = profileId)

    /**
     * Returns the same pair after mutating one of its profiles in place. The pair itself is not
     * copied.
     */
    private fun Single<Pair<List<String>, List<Profile>>>.updateWithCurrentProfile() =
        this
            .zipWith(profileRepository.getCurrentProfileSingle()) { pair, currentProfile ->
                pair to currentProfile
            }
            .map {
                val profiles = it.first.second
                val currentProfile = it.second

                // Only the first profile whose id matches is flagged, and none is flagged if no id
                // matches. Other entries keep whatever flag they already had.
                profiles.firstOrNull {
                    it.profileId == currentProfile.profileId
                }?.let { profile ->
                    profile.isCurrentProfile = true
                }

                it.first
            }

    /**
     * Does the same as updateWithCurrentProfile, but for a plain profile list with no messages.
     */
    private fun Single<List<Profile>>.updateProfileListWithCurrentProfile() =
        this
            .zipWith(profileRepository.getCurrentProfileSingle()) { profileList, currentProfile ->
                profileList to currentProfile
            }
            .map {
                val profiles = it.first
                val currentProfile = it.second

                profiles.firstOrNull {
                    it.profileId == currentProfile.profileId
                }?.let { profile ->
                    profile.isCurrentProfile = true
                }

                it.first
            }

}
