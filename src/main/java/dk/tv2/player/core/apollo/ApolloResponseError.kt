/*
 * Playback error details carried by PlaybackErrorException and built by ApolloExceptionProvider.
 */
package dk.tv2.player.core.apollo

import dk.tv2.player.core.apollo.errors.PlaybackErrorType

data class ApolloResponseError(val type: PlaybackErrorType?, val message: String, val additionalDetails: String)
