/*
 * A local GraphQL stub: the request body's operationName picks a canned answer from the table.
 * Every request is recorded first, whether or not it is answered. Operations missing from the
 * table, or bodies without an operationName, get a 500 with no body.
 */
package dk.tv2.play.client

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A GraphQL endpoint on this machine that answers each operation from a table of canned bodies and
 * records the request bodies it got.
 */
class LocalGraphQlServer(private val answers: Map<String, String>) : AutoCloseable {
    /**
     * Read by tests while server threads append to it, hence a CopyOnWriteArrayList.
     */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * Bound to a system-chosen free port on loopback and started as soon as the object is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests.add(body)
            val name = Regex("\"operationName\"\\s*:\\s*\"(\\w+)\"").find(body)?.groupValues?.get(1)
            val answer = answers[name]
            if (answer == null) {
                // A length of -1 sends the status without a response body.
                exchange.sendResponseHeaders(500, -1)
            } else {
                val bytes = answer.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            exchange.close()
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * A plain substring match on the quoted name, so a body that mentions the name in quotes
     * anywhere also matches.
     */
    fun requestsFor(operationName: String) = requests.filter { it.contains("\"$operationName\"") }

    /**
     * A delay of 0 stops the server at once, without waiting for exchanges still in progress.
     */
    override fun close() = server.stop(0)
}
