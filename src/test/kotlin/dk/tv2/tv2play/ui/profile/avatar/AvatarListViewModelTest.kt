/*
 * Drives the avatar list and profile details view models together through the profile navigation
 * host, with the GraphQL test server answering each operation by name. Each test builds the avatar
 * list, waits with settle for the server's answers, and picks an avatar. It then builds the
 * details view model on whatever entry the navigation left on top, so that view model reads that
 * entry's arguments. The setUp answer gives three avatars in two groups, which the list flattens
 * in order.
 */
package dk.tv2.tv2play.ui.profile.avatar

import android.app.Activity
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.tv2play.ui.profile.ProfileScreen
import dk.tv2.tv2play.ui.profile.ProfileTestHost
import dk.tv2.tv2play.ui.profile.ProfileTestServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AvatarListViewModelTest {

    /**
     * One set of services per test instance, shared by both view models so they see the same
     * server, store and ProfileManager.
     */
    private val services = ProfileTestServices()
    private val server = services.server
    private val repository = services.repository

    private val fox = Avatar("a1", "Ræv", "https://img.example/a1.png")
    private val owl = Avatar("a2", "Ugle", "https://img.example/a2.png")
    private val bear = Avatar("a3", "Bjørn", "https://img.example/a3.png")

    /**
     * Hand-written JSON with no escaping; none of the avatar strings here contain quotes.
     */
    private fun json(avatar: Avatar) = """{"id":"${avatar.id}","altText":"${avatar.altText}","url":"${avatar.url}"}"""

    /**
     * A profile node as the create and update operations return it, embedding the avatar's JSON
     * next to its id.
     */
    private fun profile(id: Int, name: String, avatar: Avatar) =
        """{"profileId":$id,"name":"$name","profileToken":"token-$id","restricted":false,"avatarId":"${avatar.id}",
           "avatar":${json(avatar)}}"""

    @Before
    fun setUp() {
        // Two groups, fox and owl then bear, so the flattened list also checks that the groups
        // keep their order.
        server.answer(
            "play_android_avatars",
            """{"data":{"avatars":{"nodes":[{"name":"Dyr","avatars":[${json(fox)},${json(owl)}]},
               {"name":"Skov","avatars":[${json(bear)}]}]}}}"""
        )
    }

    @Test
    fun `the avatar chosen for a new profile is the one it is created with`() {
        // Answers the create call of a non-restricted new profile as profile 10 with the owl
        // avatar.
        server.answer("play_android_profile_create_adult", """{"data":{"createProfile":${profile(10, "Ole", owl)}}}""")
        val host = ProfileTestHost(isNewProfile = true, isRestricted = false)
        val avatars = services.avatarList(host)
        host.settle { avatars.avatarList.isNotEmpty() }

        assertEquals(listOf(fox, owl, bear), avatars.avatarList)
        // The first request is the avatars query, and for a new, non-restricted profile it asks
        // for the DEFAULT segment.
        assertTrue(server.requests[0].contains("\"segment\":\"DEFAULT\""))
        assertTrue(avatars.showProfileInfo)
        assertFalse(avatars.showChildConsent)
        // The info dialog shown on arrival is dismissed before an avatar is picked.
        avatars.onInfoDialogOkClicked()
        avatars.onAvatarClicked(owl)

        // the details screen takes the avatar list's place
        assertEquals(ProfileScreen.ProfileDetails.graphRoute, host.screen)
        // The avatar list is replaced rather than stacked under the details screen, so nothing is
        // left below it.
        assertNull(host.previousScreen)
        // Built only after the navigation, so its SavedStateHandle holds the details entry's
        // arguments, including the chosen avatar.
        val details = services.profileDetails(host)
        // The avatar arrives asynchronously; until then the flow holds Avatar.EMPTY.
        host.settle { details.avatarFlow.value != Avatar.EMPTY }
        assertEquals(owl, details.avatarFlow.value)
        assertTrue(details.isNewProfile())

        details.onProfileNameChange("Ole")
        details.onSaveClicked()
        // Saving a new profile ends on the profile list, which is reached only after the create
        // call has answered.
        host.settle { host.screen == ProfileScreen.ProfileList.graphRoute }
        assertEquals("play_android_profile_create_adult", server.operationNames().last())
        // The create request carries the id of the chosen owl, a2.
        assertTrue(server.requests.last().contains("\"avatarId\":\"a2\""))
    }

    @Test
    fun `an avatar picked while editing goes back to the profile's details and is saved with it`() {
        // Anna is stored with fox, so the details first show fox before the edit replaces it.
        val anna = Profile(7, "Anna", false, "token-7", "a1", fox)
        repository.saveProfiles(listOf(anna)).blockingAwait()
        server.answer("play_android_profile_update", """{"data":{"updateProfile":${profile(7, "Anna", bear)}}}""")
        val host = ProfileTestHost(isNewProfile = false, isRestricted = false)
        // Opens profile 7's details on top of the ProfileList start destination, with the
        // arguments the list would pass.
        host.navigator.navigateTo(ProfileScreen.ProfileDetails.route, "profileId" to 7, "isRestricted" to false, "isNewProfile" to false)
        val details = services.profileDetails(host)
        // Waits for the stored profile to load into the view model, which also sets its avatar to
        // fox.
        host.settle { details.profileName == "Anna" }
        assertEquals(fox, details.avatarFlow.value)

        // The avatar list opens on top of the details entry. The details view model stays alive
        // and later receives the pick.
        details.onChangeAvatarClicked()
        assertEquals(ProfileScreen.AvatarList.graphRoute, host.screen)
        val avatars = services.avatarList(host)
        host.settle { avatars.avatarList.isNotEmpty() }
        // When an existing profile is being edited, neither the info dialog nor the consent dialog
        // appears.
        assertFalse(avatars.showProfileInfo || avatars.showChildConsent)
        avatars.onAvatarClicked(bear)

        // Picking pops back to the existing details entry instead of opening a new one, and the
        // same view model now holds bear.
        assertEquals(ProfileScreen.ProfileDetails.graphRoute, host.screen)
        assertEquals(bear, details.avatarFlow.value)
        details.onSaveClicked()
        host.settle { host.screen == ProfileScreen.ProfileList.graphRoute }
        assertEquals("play_android_profile_update", server.operationNames().last())
        // The update names the edited profile by id and carries bear's id, a3.
        assertTrue(server.requests.last().contains("\"profileId\":7"))
        assertTrue(server.requests.last().contains("\"avatarId\":\"a3\""))
    }

    @Test
    fun `avatars that fail to load show the error dialog, whose OK closes the screens cancelled`() {
        // An empty body with status 500 makes the avatars query fail.
        server.answer("play_android_avatars", "", code = 500)
        val host = ProfileTestHost(isNewProfile = true, isRestricted = false)
        val avatars = services.avatarList(host)
        host.settle { avatars.showErrorDialog }

        assertEquals(emptyList<Avatar>(), avatars.avatarList)
        // Loading ends even though no avatars arrived.
        assertFalse(avatars.loadingState)
        avatars.onErrorDialogOkClicked()
        // OK finishes the host activity with RESULT_CANCELED, which closes all the profile screens
        // at once rather than navigating back.
        assertTrue(host.activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host.activity).resultCode)
    }
}
