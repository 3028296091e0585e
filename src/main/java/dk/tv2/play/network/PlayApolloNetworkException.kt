/*
 * Extends Throwable directly, carrying a nullable message and cause for network failures.
 */
package dk.tv2.play.network

class PlayApolloNetworkException(message: String?, cause: Throwable?) : Throwable(message, cause)
