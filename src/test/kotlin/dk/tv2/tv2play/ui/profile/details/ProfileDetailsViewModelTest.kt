/*
 * Tests profile details, partly together with the avatar list, for creating a child profile,
 * declining consent, validating the name and deleting the current profile. Both view models get
 * the same ProfileTestServices, so they share one repository and one ProfileManager. This lets the
 * assertions read the consent timestamp and the current profile straight from the manager. setUp
 * answers the avatars query with the single kitten avatar so any avatar list here can load.
 */
package dk.tv2.tv2play.ui.profile.details

import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.tv2play.ui.profile.ProfileScreen
import dk.tv2.tv2play.ui.profile.ProfileTestHost
import dk.tv2.tv2play.ui.profile.ProfileTestServices
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileDetailsViewModelTest {

    private val services = ProfileTestServices()
    private val server = services.server
    private val repository = services.repository
    private val profileManager = services.profileManager

    /**
     * The only avatar the avatars query returns in these tests.
     */
    private val kitten = Avatar("c1", "Kat", "https://img.example/c1.png")

    @Before
    fun setUp() {
        server.answer(
            "play_android_avatars",
            """{"data":{"avatars":{"nodes":[{"name":"Børn","avatars":[{"id":"c1","altText":"Kat","url":"${kitten.url}"}]}]}}}"""
        )
    }

    @Test
    fun `a child profile asks for parental consent first and is created with the time it was given`() {
        // The child create call answers with a restricted profile 9 carrying the kitten avatar.
        server.answer(
            "play_android_profile_create_child",
            """{"data":{"createProfile":{"profileId":9,"name":"Liv","profileToken":"token-9","restricted":true,
               "avatarId":"c1","avatar":{"id":"c1","altText":"Kat","url":"${kitten.url}"}}}}"""
        )
        val host = ProfileTestHost(isNewProfile = true, isRestricted = true)
        val avatars = services.avatarList(host)
        host.settle { avatars.avatarList.isNotEmpty() }
        // A restricted new profile asks for the CHILD segment and shows the consent dialog instead
        // of the info dialog.
        assertTrue(server.requests[0].contains("\"segment\":\"CHILD\""))
        assertTrue(avatars.showChildConsent)
        assertFalse(avatars.showProfileInfo)

        avatars.onChildConsentAgreeClicked()
        assertFalse(avatars.showChildConsent)
        // Agreeing stores the moment of consent in ProfileManager as a string that Instant.parse
        // reads back as an ISO-8601 instant.
        val given = profileManager.getChildConsentTimestamp()!!
        // Allowing up to a minute keeps the check independent of the exact time the click ran.
        assertTrue(Duration.between(Instant.parse(given), Instant.now()) < Duration.ofMinutes(1))

        avatars.onAvatarClicked(kitten)
        val details = services.profileDetails(host)
        // isRestricted comes from the arguments the avatar list passed on to the details entry.
        assertTrue(details.isRestricted)
        host.settle { details.avatarFlow.value == kitten }
        details.onProfileNameChange("Liv")
        // A valid name plus the loaded avatar is enough to enable saving.
        assertTrue(details.isSaveEnabled)
        details.onSaveClicked()
        host.settle { host.screen == ProfileScreen.ProfileList.graphRoute }

        assertEquals("play_android_profile_create_child", server.operationNames().last())
        // The create request carries the stored consent timestamp exactly as ProfileManager kept
        // it.
        assertTrue(server.requests.last().contains("\"timestamp\":\"$given\""))
        assertTrue(server.requests.last().contains("\"avatarId\":\"c1\""))
    }

    @Test
    fun `declining the consent goes back to the profile list without creating a profile`() {
        val host = ProfileTestHost(isNewProfile = true, isRestricted = true)
        val avatars = services.avatarList(host)
        host.settle { avatars.avatarList.isNotEmpty() }

        // Cancelled before any avatar is picked.
        avatars.onChildConsentCancelClicked()

        assertFalse(avatars.showChildConsent)
        // Declining stores no consent timestamp.
        assertNull(profileManager.getChildConsentTimestamp())
        assertEquals(ProfileScreen.ProfileList.graphRoute, host.screen)
        // The profile list is opened with isEditMode false. The fallback of true makes a missing
        // argument fail this check.
        assertEquals(false, host.controller.currentBackStackEntry!!.arguments!!.getBoolean("isEditMode", true))
        // Only the avatars query was sent, so no create request went out.
        assertEquals(listOf("play_android_avatars"), server.operationNames())
    }

    @Test
    fun `a profile can be saved only under a valid name that is not blank`() {
        // Starts with an empty name, so saving is disabled before any input.
        val details = services.profileDetails(ProfileTestHost(isNewProfile = true, isRestricted = false))
        assertFalse(details.isSaveEnabled)

        // The exclamation mark is not an allowed character.
        details.onProfileNameChange("Liv!")
        assertEquals(ProfileNameError.NAME_CHARACTERS_INVALID, details.profileNameError)
        assertFalse(details.isSaveEnabled)
        // This name is 31 characters, one over the limit ProfileNameValidatorTest shows.
        details.onProfileNameChange("Liv Marie Østergaard-Kristensen")
        assertEquals(ProfileNameError.NAME_LENGTH_INVALID, details.profileNameError)
        assertFalse(details.isSaveEnabled)
        // A blank name reports EMPTY, the same value the validator returns for an accepted name,
        // yet saving stays disabled. Blankness is checked apart from the error value.
        details.onProfileNameChange("   ")
        assertEquals(ProfileNameError.EMPTY, details.profileNameError)
        assertFalse(details.isSaveEnabled)
        // A valid, non-blank name enables saving.
        details.onProfileNameChange("Liv")
        assertTrue(details.isSaveEnabled)
        details.onProfileNameChange("")
        assertEquals(ProfileNameError.EMPTY, details.profileNameError)
        assertFalse(details.isSaveEnabled)
    }

    @Test
    fun `deleting the current profile also forgets it as the current one, on file too`() {
        // Liv is the restricted profile, matching the isRestricted argument used below.
        val liv = Profile(9, "Liv", true, "token-9", "c1", kitten)
        val anna = Profile(7, "Anna", false, "token-7", "c1", kitten)
        repository.saveProfiles(listOf(anna, liv)).blockingAwait()
        // Liv is also saved as the current profile on file, which is what the delete has to clear.
        repository.saveCurrentProfile(liv).blockingAwait()
        // closeProfile answers with the id of the closed profile.
        server.answer("play_android_profile_delete", """{"data":{"closeProfile":9}}""")
        val host = ProfileTestHost(isNewProfile = false, isRestricted = false)
        host.navigator.navigateTo(ProfileScreen.ProfileDetails.route, "profileId" to 9, "isRestricted" to true, "isNewProfile" to false)
        val details = services.profileDetails(host)
        host.settle { details.profileName == "Liv" }
        assertTrue(details.isRestricted)

        // The first click only opens the confirmation dialog; nothing is sent yet.
        details.onDeleteProfileClicked()
        assertTrue(details.showDeleteDialog)
        details.onDeleteDialogDeleteClicked()
        host.settle { host.screen == ProfileScreen.ProfileList.graphRoute }

        assertFalse(details.showDeleteDialog)
        // The manager's current profile is reset to Profile.EMPTY once the list is shown.
        assertEquals(Profile.EMPTY, profileManager.getCurrentProfile())
        // A fresh repository over the same store reads what was written. The write may finish
        // later, so the check waits until the stored current profile has id zero.
        host.settle { ProfileRepository(services.store).getCurrentProfileSingle().blockingGet().profileId == 0 }
    }
}
