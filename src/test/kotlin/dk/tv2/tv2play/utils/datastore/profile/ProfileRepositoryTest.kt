/*
 * Checks that ProfileRepository stores profiles and the current profile in the proto Rx DataStore
 * from DataStoreModule, and reads them back. Most reads go through a new ProfileRepository on the
 * same store, so they show what was written to the store and not what one instance keeps in
 * memory. Each test starts from a store emptied in emptyStore, and every write is awaited with
 * blockingAwait before the next step.
 */
package dk.tv2.tv2play.utils.datastore.profile

import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.data.profile.ProfileCount
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    private val store = DataStoreModule.provideProtoRxDataStore(RuntimeEnvironment.getApplication())

    /**
     * Two unrestricted profiles and one restricted profile, which gives the count of one
     * restricted and two standard.
     */
    private val adult = profile(id = 7, name = "Anna", restricted = false)
    private val child = profile(id = 8, name = "Bo", restricted = true)
    private val secondAdult = profile(id = 9, name = "Carl", restricted = false)

    @Before
    fun emptyStore() {
        // Clears whatever earlier tests left in the store and waits for that to finish before the
        // test runs.
        ProfileRepository(store).clear().blockingAwait()
    }

    @Test
    fun `stored profiles come back in order, the first as primary and the saved current one marked`() {
        val repository = ProfileRepository(store)
        repository.saveProfiles(listOf(adult, child, secondAdult)).blockingAwait()
        repository.saveCurrentProfile(child).blockingAwait()

        // A new repository reads the saved list back, so its order and flags come from the store.
        val profiles = ProfileRepository(store).getProfiles().blockingFirst()

        assertEquals(listOf(7, 8, 9), profiles.map { it.profileId })
        // Only the first saved profile is marked primary.
        assertEquals(listOf(true, false, false), profiles.map { it.isPrimary })
        // Only the profile passed to saveCurrentProfile is marked current, even though the list
        // itself was saved before it.
        assertEquals(listOf(false, true, false), profiles.map { it.isCurrentProfile })
        assertEquals("Bo", profiles[1].name)
        // Name and avatar come back with the values the profile helper gave them.
        assertEquals(Avatar("a8", "avatar 8", "https://img/8.png"), profiles[1].avatar)
    }

    @Test
    fun `the profile count splits restricted from standard profiles`() {
        val repository = ProfileRepository(store)
        repository.saveProfiles(listOf(adult, child, secondAdult)).blockingAwait()

        // ProfileCount(1, 2) is one restricted profile and two standard ones. The property on the
        // saving repository and the stream of a new one give the same count.
        assertEquals(ProfileCount(1, 2), repository.profilesCount)
        assertEquals(ProfileCount(1, 2), ProfileRepository(store).getProfilesCount().blockingFirst())
    }

    @Test
    fun `the current profile is read back from the file by a new repository`() {
        ProfileRepository(store).saveCurrentProfile(child).blockingAwait()

        val repository = ProfileRepository(store)
        // The current profile saved by another instance comes back with its token and its
        // restricted flag.
        val current = repository.getCurrentProfileSingle().blockingGet()

        assertEquals(8, current.profileId)
        assertEquals("token-8", current.profileToken)
        assertEquals(true, current.restricted)
        // Reading the current profile also sets currentProfile on this repository.
        assertEquals(current, repository.currentProfile)
    }

    @Test
    fun `the primary profile becomes current, and clearing leaves no current profile`() {
        val repository = ProfileRepository(store)
        // secondAdult is saved first, so it is the primary profile.
        repository.saveProfiles(listOf(secondAdult, child)).blockingAwait()

        // The primary profile, id 9, becomes current both in memory and in the store.
        repository.savePrimaryProfileAsCurrent().blockingAwait()
        assertEquals(9, repository.currentProfile.profileId)
        assertEquals(9, ProfileRepository(store).getCurrentProfileSingle().blockingGet().profileId)

        // After clearing, currentProfile is Profile.EMPTY and the store gives a profile with id 0.
        // The saved list keeps both profiles.
        repository.clearCurrentProfile().blockingAwait()
        assertEquals(Profile.EMPTY, repository.currentProfile)
        assertEquals(0, ProfileRepository(store).getCurrentProfileSingle().blockingGet().profileId)
        assertEquals(2, repository.getProfiles().blockingFirst().size)
    }

    /**
     * Token, avatar id and avatar are all derived from the id, so id 8 gives "token-8" and avatar
     * "a8".
     */
    private fun profile(id: Int, name: String, restricted: Boolean) = Profile(
        profileId = id,
        name = name,
        restricted = restricted,
        profileToken = "token-$id",
        avatarId = "a$id",
        avatar = Avatar("a$id", "avatar $id", "https://img/$id.png"),
    )
}
