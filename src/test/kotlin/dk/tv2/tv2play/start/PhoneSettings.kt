package dk.tv2.tv2play.start

import stubs.backend.Backend
import java.nio.file.Files
import java.security.KeyStore

/**
 * What the phone's owner sets before the program starts: the phone's network, whose HTTPS proxy is
 * the stand-in's (it routes the hosts that the program's code names to the stand-in) and which
 * trusts the stand-in's certificate authority; and the program's own settings given on the command
 * line as -Dsettings=KEY=VALUE;... (true and false as booleans, anything else as text).
 */
object PhoneSettings {

    private const val PASSWORD = "stand-in"
    private val network = listOf(
        "https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword",
    )

    /**
     * Points the phone's network at [backend]. The JVM reads the proxy at each request (OkHttp asks
     * ProxySelector.getDefault()) and the trust store whenever a client is built (OkHttp's platform
     * asks the default TrustManagerFactory).
     */
    fun network(backend: Backend) {
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("stand-in", backend.authority())
        }
        // a new file each time: the JDK reloads a trust store only when its file is another
        val file = Files.createTempFile("stand-in-authority", ".p12").toFile().apply { deleteOnExit() }
        file.outputStream().use { store.store(it, PASSWORD.toCharArray()) }
        listOf("127.0.0.1", backend.proxyPort().toString(), file.path, "PKCS12", PASSWORD)
            .forEachIndexed { i, value -> System.setProperty(network[i], value) }
    }

    fun restoreNetwork() = network.forEach { System.clearProperty(it) }

    /** The -Dsettings entries as entries of a preferences file, on one line. */
    fun preferences(): String = System.getProperty("settings").orEmpty().split(';').filter { '=' in it }.joinToString("") {
        val key = xml(it.substringBefore('=').trim())
        when (val value = it.substringAfter('=').trim()) {
            "true", "false" -> """<boolean name="$key" value="$value" />"""
            else -> """<string name="$key">${xml(value)}</string>"""
        }
    }

    private fun xml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
}
