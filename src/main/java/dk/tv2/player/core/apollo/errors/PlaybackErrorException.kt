/*
 * Wraps an ApolloResponseError as an exception, using the error's message as the exception's own.
 */
package dk.tv2.player.core.apollo.errors

import dk.tv2.player.core.apollo.ApolloResponseError

class PlaybackErrorException(val error: ApolloResponseError) : Exception(error.message)
