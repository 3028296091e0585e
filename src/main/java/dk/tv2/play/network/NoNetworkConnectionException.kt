/*
 * IOException signalling no network connection; its message defaults to an empty string.
 */
package dk.tv2.play.network

import java.io.IOException

class NoNetworkConnectionException(message: String = "") : IOException(message)
