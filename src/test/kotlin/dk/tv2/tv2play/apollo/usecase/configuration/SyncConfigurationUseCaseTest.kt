/*
 * Runs SyncConfigurationUseCase against GraphQlTestServer, with a fresh ConfigurationStorage for
 * each test. A valid configuration answer is stored and can be read back through
 * GetConfigurationUseCase. An answer lacking supportMail fails with InvalidConfigurationException
 * and leaves the storage empty.
 */
package dk.tv2.tv2play.apollo.usecase.configuration

import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.apollo.usecase.sync.SyncUseCase
import dk.tv2.tv2play.emptyPreferences
import dk.tv2.tv2play.utils.storage.ConfigurationStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncConfigurationUseCaseTest {

    private val server = GraphQlTestServer()
    private lateinit var storage: ConfigurationStorage

    @Before
    fun setUp() {
        storage = ConfigurationStorage(emptyPreferences("configuration-test"))
    }

    /**
     * Builds the play_android_configuration answer. A null supportMail is written as JSON null
     * rather than as a quoted string, which is the case the second test expects to be rejected.
     */
    private fun configuration(supportMail: String?) = """
        {"data":{"configuration":{
          "links":{"supportUrl":"https://hjaelp.example/play","supportMail":${supportMail?.let { "\"$it\"" }},
                   "forgotPasswordUrl":null,"aboutUrl":"https://om.example"},
          "version":null}}}
    """.trimIndent()

    @Test
    fun syncStoresTheServersConfiguration() {
        server.answer("play_android_configuration", configuration("support@example.dk"))

        SyncUseCase(SyncConfigurationUseCase(server.client, storage)).sync().blockingAwait()

        val stored = GetConfigurationUseCase(storage).getConfiguration().blockingGet()
        assertEquals("support@example.dk", stored.links.supportMail)
        assertEquals("https://hjaelp.example/play", stored.links.supportUrl)
        // forgotPasswordUrl is null in the answer but is expected back as an empty string.
        assertEquals("", stored.links.forgotPasswordUrl)
        assertEquals(listOf("play_android_configuration"), server.operationNames())
    }

    @Test
    fun configurationWithoutSupportMailIsRejectedAndNotStored() {
        server.answer("play_android_configuration", configuration(null))

        // The use case's own sync is observed here, not through SyncUseCase, so its error can be
        // asserted on the TestObserver.
        SyncConfigurationUseCase(server.client, storage).sync().test()
            .await()
            .assertError(InvalidConfigurationException::class.java)

        assertNull(storage.get())
    }
}
