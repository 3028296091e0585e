package dk.tv2.player.ovp.ad

import com.apollographql.apollo3.ApolloClient
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.token.UserCredentials
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.core.utils.player.capabilities.PlaybackCapabilities
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.player.ovp.playback.DefaultMediaDataSource
import dk.tv2.player.ovp.token.RefreshTokenUseCase
import dk.tv2.tv2play.proxy
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.Backend
import java.nio.file.Files
import java.nio.file.Path

/**
 * The player's ad query before a title plays, through its own ad use case and client against the stand-in
 * backend: a free title has no ad break, and the player goes on to the title's own streams.
 */
class MediaAdUseCaseTest {

    private val backend = Backend.start(0, listOf(Path.of("stubs/backend/data"), Path.of("../stubs/backend/data")).first { Files.isDirectory(it) })

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFreeTitleHasNoAdBreakAndCarriesItsOwnStreams() {
        val credentials = proxy<IUserCredentialsProvider> { if (it == "getUserCredentials") Single.just(UserCredentials.EMPTY) else Unit }
        val source = DefaultMediaDataSource(
            ApolloClientWrapper(ApolloClient.Builder().serverUrl(backend.url()).build()),
            proxy<DeviceIdProvider> { "device-1" },
            proxy<PlaybackCapabilities> { emptyList<Any>() },
        )

        val stream = MediaAdUseCase(source, RefreshTokenUseCase(credentials), credentials).getMediaAd(OvpRequest("mo-2")).blockingGet()

        // ImaAdStreamController ends the break of an ad without a URL at once
        assertEquals("", stream.ad.url)
        assertTrue(stream.videoStreams.isNotEmpty() && stream.videoStreams.all { "/stream/mo-2/" in it.url })
    }
}
