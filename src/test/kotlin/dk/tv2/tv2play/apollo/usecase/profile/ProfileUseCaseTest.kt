/*
 * Tests ProfileUseCase with GraphQlTestServer answering the profile query and mutations, and a
 * ProfileRepository on the application's proto DataStore. The first test shows that null nodes are
 * dropped from loaded profiles, and that the profiles are persisted and flagged as primary and
 * current. The second shows which mutation saveOrUpdateProfile picks: update for a positive id,
 * otherwise create_child or create_adult depending on restricted.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.utils.datastore.profile.DataStoreModule
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileUseCaseTest {

    private val server = GraphQlTestServer()
    private val store = DataStoreModule.provideProtoRxDataStore(RuntimeEnvironment.getApplication())
    private lateinit var repository: ProfileRepository
    private lateinit var useCase: ProfileUseCase

    @Before
    fun setUp() {
        repository = ProfileRepository(store)
        // Each test starts from an empty repository, since the store is built on the application's
        // DataStore.
        repository.clear().blockingAwait()
        useCase = ProfileUseCase(server.client, repository)
    }

    private fun node(id: Int, name: String, restricted: Boolean) =
        """{"profileId":$id,"name":"$name","profileToken":"token-$id","restricted":$restricted,"avatarId":"a$id",
           "avatar":{"id":"a$id","altText":"avatar $id","url":"https://img.example/$id.png"}}"""

    @Test
    fun loadedProfilesAreStoredAndTheCurrentOneIsMarked() {
        server.answer(
            "play_android_profiles",
            """{"data":{"profiles":{"messages":["Husk at vælge profil"],
               "nodes":[${node(7, "Anna", false)},null,${node(8, "Bo", true)}]}}}"""
        )
        val bo = useCase.loadProfiles().blockingGet()[1]
        repository.saveCurrentProfile(bo).blockingAwait()

        val (messages, profiles) = useCase.getMessagesWithProfiles().blockingGet()

        assertEquals(listOf("Husk at vælge profil"), messages)
        assertEquals(listOf(7, 8), profiles.map { it.profileId })
        // Only profile 7 is expected to be primary. Only profile 8, saved as current just above,
        // is expected to be current.
        assertEquals(listOf(true, false), profiles.map { it.isPrimary })
        assertEquals(listOf(false, true), profiles.map { it.isCurrentProfile })
        // A new ProfileRepository on the same store shows that the list was written to the store,
        // not only held by the repository instance.
        assertEquals(listOf(7, 8), ProfileRepository(store).getProfiles().blockingFirst().map { it.profileId })
    }

    @Test
    fun positiveIdUpdatesOtherwiseTheRestrictionChoosesTheCreateMutation() {
        server.answer("play_android_profile_update", """{"data":{"updateProfile":${node(7, "Anne", false)}}}""")
        server.answer("play_android_profile_create_child", """{"data":{"createProfile":${node(9, "Liv", true)}}}""")
        server.answer("play_android_profile_create_adult", """{"data":{"createProfile":${node(10, "Ole", false)}}}""")

        val updated = useCase.saveOrUpdateProfile(7, "Anne", "a7", isPrimary = true, restricted = false).blockingGet()
        // Id 0 is not positive, so restricted picks the mutation: true gives create_child. Its
        // timestamp argument is expected in the request body.
        val child = useCase.saveOrUpdateProfile(0, "Liv", "a9", isPrimary = false, restricted = true,
            timestamp = "2026-12-17T01:00:00Z").blockingGet()
        val adult = useCase.saveOrUpdateProfile(0, "Ole", "a10", isPrimary = false, restricted = false).blockingGet()

        assertEquals(
            listOf("play_android_profile_update", "play_android_profile_create_child", "play_android_profile_create_adult"),
            server.operationNames()
        )
        assertEquals("Anne", updated.name)
        assertTrue(updated.isPrimary)
        // requests keeps bodies in send order, so index 0 is the update and index 1 the child
        // creation.
        assertTrue(server.requests[0].contains("\"profileId\":7"))
        assertTrue(server.requests[1].contains("\"timestamp\":\"2026-12-17T01:00:00Z\""))
        assertEquals(9, child.profileId)
        assertEquals(10, adult.profileId)
    }
}
