/*
 * Tests DefaultDataSourceFactory and CustomHttpDataSource against a local HTTP server. One test
 * follows a 308 redirect and checks that the added query parameter goes with both requests and
 * that the listener hears the redirect with the source type. The other checks how redirect targets
 * resolve and that a non-HTTP scheme is refused.
 */
package com.branovex.android.network

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DefaultDataSourceFactoryTest {

    /**
     * Every request URI the server gets, with its query, in order.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            // The old path answers 308 with a relative Location and no body; any other path gets
            // 200 with "media".
            if (exchange.requestURI.path == "/old/segment.m4s") {
                exchange.responseHeaders.add("Location", "/new/segment.m4s")
                exchange.sendResponseHeaders(308, -1)
            } else {
                val body = "media".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun permanentRedirectIsFollowedWithTheQueryParametersAndReportedWithTheSourceType() {
        val redirects = mutableListOf<String>()
        val factory = DefaultDataSourceFactory(RuntimeEnvironment.getApplication(), null,
            HttpListener { type, statusCode, from, to -> redirects += "$type $statusCode ${from.path} ${to.path}" }, null)
        factory.addQueryParameter("token", "abc")
        val base = "http://127.0.0.1:${server.address.port}"

        // The 1 comes back as the type in the redirect report, "1 308 ...".
        val dataSource = factory.createDataSource(1)
        dataSource.open(DataSpec(Uri.parse("$base/old/segment.m4s")))
        // The 16-byte buffer is larger than the 5 bytes of "media", so read returns 5.
        val buffer = ByteArray(16)
        val read = dataSource.read(buffer, 0, buffer.size)
        dataSource.close()

        assertEquals("media", String(buffer, 0, read))
        assertEquals(listOf("/old/segment.m4s?token=abc", "/new/segment.m4s?token=abc"), requests)
        assertEquals(listOf("1 308 /old/segment.m4s /new/segment.m4s"), redirects)
    }

    @Test
    fun redirectTargetsResolveAgainstTheOriginAndOnlyHttpIsAllowed() {
        val origin = URL("https://cdn.test/vod/a/manifest.mpd")
        // "../b/manifest.mpd" from /vod/a/ resolves to /vod/b/; an absolute http URL on another
        // host is kept as it is.
        assertEquals(URL("https://cdn.test/vod/b/manifest.mpd"), CustomHttpDataSource.handleRedirect(origin, "../b/manifest.mpd"))
        assertEquals(URL("http://other.test/x"), CustomHttpDataSource.handleRedirect(origin, "http://other.test/x"))
        // An ftp target must throw ProtocolException; if it returns, the AssertionError fails the
        // test.
        try {
            CustomHttpDataSource.handleRedirect(origin, "ftp://other.test/x")
            throw AssertionError("ftp redirect accepted")
        } catch (expected: java.net.ProtocolException) {
        }
    }
}
