/*
 * IOException subtype that NetworkErrorInterceptor throws for any input/output failure; its
 * message defaults to empty.
 */
package dk.tv2.play.featureflag.network

import java.io.IOException

class NoNetworkConnectionException(message: String = "") : IOException(message)
