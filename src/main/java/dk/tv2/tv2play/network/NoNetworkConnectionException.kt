/*
 * One failure type for lost connectivity; extending IOException lets it pass through OkHttp's
 * chain.
 */
package dk.tv2.tv2play.network

import java.io.IOException

class NoNetworkConnectionException(message: String = "") : IOException(message)
