/*
 * Tests the profile list view model over the shared profile services in three cases: choosing a
 * profile, choosing one in edit mode, and falling back to stored profiles when the profiles query
 * fails. The profileList helper builds the view model with the host's current arguments and calls
 * onResume right away, before the test waits for the list. Every host here starts on ProfileList
 * with isEditMode false, so edit mode is entered only through onEditProfilesClicked.
 */
package dk.tv2.tv2play.ui.profile.edit

import android.app.Activity
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.ui.profile.ProfileScreen
import dk.tv2.tv2play.ui.profile.ProfileTestHost
import dk.tv2.tv2play.ui.profile.ProfileTestServices
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileListViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val services = ProfileTestServices()
    private val server = services.server
    private val repository = services.repository
    private val profileManager = services.profileManager

    /**
     * The avatar id and URL are derived from the profile id, so each profile gets distinct values
     * without listing them.
     */
    private fun node(id: Int, name: String, restricted: Boolean) =
        """{"profileId":$id,"name":"$name","profileToken":"token-$id","restricted":$restricted,"avatarId":"a$id",
           "avatar":{"id":"a$id","altText":"avatar $id","url":"https://img.example/$id.png"}}"""

    private fun profileList(host: ProfileTestHost) = ProfileListViewModel(
        errorProvider(context),
        adobeService(),
        ProfileUseCase(server.client, repository),
        profileManager,
        FavoritesUseCase(PanelsUseCase(server.client), FavoritesStorage(), profileManager, SingleProgramFeatureFlagProvider()),
        ContinueWatchingStorage(),
        repository,
        host.navigator,
        host.arguments(),
    ).apply { onResume() }

    /**
     * Two profiles in this order: Anna, unrestricted, then Liv, restricted.
     */
    private fun answerProfiles() = server.answer(
        "play_android_profiles",
        """{"data":{"profiles":{"messages":[],"nodes":[${node(7, "Anna", false)},${node(9, "Liv", true)}]}}}"""
    )

    @Test
    fun `a profile chosen from the list becomes the current one, on file too, and the profile screens close`() {
        answerProfiles()
        val host = ProfileTestHost(isNewProfile = false, isRestricted = false, isEditMode = false)
        val vm = profileList(host)
        host.settle { vm.profileList.isNotEmpty() }
        // The list keeps the order the server sent.
        assertEquals(listOf("Anna", "Liv"), vm.profileList.map { it.name })

        // Index 1 is Liv, the restricted profile.
        vm.onProfileClicked(vm.profileList[1])

        // Outside edit mode, the chosen profile becomes current in memory at once, along with its
        // restriction.
        assertEquals(9, profileManager.getCurrentProfileId())
        assertTrue(profileManager.isCurrentProfileRestricted())
        assertTrue(host.activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host.activity).resultCode)
        // The stored current profile is written asynchronously, so a fresh repository over the
        // same store is polled until it shows Liv.
        host.settle { ProfileRepository(services.store).getCurrentProfileSingle().blockingGet().profileId == 9 }
    }

    @Test
    fun `in edit mode a chosen profile opens its details instead`() {
        answerProfiles()
        val host = ProfileTestHost(isNewProfile = false, isRestricted = false, isEditMode = false)
        val vm = profileList(host)
        host.settle { vm.profileList.isNotEmpty() }

        // Switches to edit mode inside the view model, without any new navigation argument.
        vm.onEditProfilesClicked()
        vm.onProfileClicked(vm.profileList[1])

        assertEquals(ProfileScreen.ProfileDetails.graphRoute, host.screen)
        val arguments = host.controller.currentBackStackEntry!!.arguments!!
        // The details arguments carry Liv's id and restriction, and isNewProfile false.
        assertEquals(9, arguments.getInt("profileId"))
        assertTrue(arguments.getBoolean("isRestricted"))
        assertFalse(arguments.getBoolean("isNewProfile"))
        assertFalse(host.activity.isFinishing)
        // Nothing became current; the current id stays at zero.
        assertEquals(0, profileManager.getCurrentProfileId())
    }

    @Test
    fun `profiles that fail to load come from the stored ones, and with none stored the error dialog closes the screens`() {
        // An empty body with status 500 makes the profiles query fail for both view models built
        // in this test.
        server.answer("play_android_profiles", "", code = 500)
        val anna = Profile(7, "Anna", false, "token-7", "a7", Avatar("a7", "avatar 7", ""))
        repository.saveProfiles(listOf(anna)).blockingAwait()
        val host = ProfileTestHost(isNewProfile = false, isRestricted = false, isEditMode = false)
        val stored = profileList(host)
        host.settle { stored.profileList.isNotEmpty() }
        // With the query failing, the list is filled from the stored profiles, and no error dialog
        // appears.
        assertEquals(listOf(7), stored.profileList.map { it.profileId })
        assertFalse(stored.showErrorDialog)

        // Emptying the store and building a second view model on the same host repeats the failure
        // with nothing to fall back on.
        repository.clear().blockingAwait()
        val none = profileList(host)
        host.settle { none.showErrorDialog }
        assertEquals(emptyList<Profile>(), none.profileList)
        none.onErrorDialogOkClicked()
        // OK on the error dialog finishes the activity with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host.activity).resultCode)
        assertTrue(host.activity.isFinishing)
    }
}
