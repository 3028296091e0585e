/*
 * Supplies RedirectingHttpDataSource through the imported builder interface. Both overloads build
 * it from only the user agent and the query parameters. The transfer listener, network
 * configuration, flag and SSL socket factory are accepted but not passed on.
 */
package dk.tv2.player.core.player.presto.datasource

import com.branovex.android.network.HttpDataSourceBuilder
import com.branovex.android.network.NetworkConfiguration
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import javax.net.ssl.SSLSocketFactory

class RedirectingHttpDataSourceBuilder : HttpDataSourceBuilder {
    override fun get(
        agent: String,
        parameters: Map<String, String>?,
        listener: TransferListener?,
        configuration: NetworkConfiguration,
        flag: Int
    ): HttpDataSource {
        return RedirectingHttpDataSource(agent, parameters)
    }

    override fun get(
        agent: String,
        parameters: Map<String, String>?,
        listener: TransferListener?,
        configuration: NetworkConfiguration,
        flag: Int,
        socketFactory: SSLSocketFactory
    ): HttpDataSource {
        return RedirectingHttpDataSource(agent, parameters)
    }
}
