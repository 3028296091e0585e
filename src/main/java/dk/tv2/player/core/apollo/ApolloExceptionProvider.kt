/*
 * Turns one Apollo GraphQL error into an exception for the player. An error without extensions, or
 * whose extensions are not a LinkedHashMap, becomes a plain Exception carrying only its message.
 * Otherwise, an error whose path holds the segment "ad" becomes PlaybackInfoMissingException.
 * Every other error becomes PlaybackErrorException wrapping an ApolloResponseError, built from the
 * extensions' "errorType" and, for duplicate live stream violations, from their
 * "additionalDetails".
 */
package dk.tv2.player.core.apollo

import dk.tv2.player.core.apollo.errors.PlaybackErrorException
import dk.tv2.player.core.apollo.errors.PlaybackErrorType
import dk.tv2.player.core.apollo.errors.PlaybackInfoMissingException

internal object ApolloExceptionProvider {

    fun provide(error: com.apollographql.apollo3.api.Error): Exception {
        return error.extensions?.takeIf { it.isNotEmpty() }?.let {
            createException(error)
        } ?: Exception(error.message)
    }

    private fun createException(error: com.apollographql.apollo3.api.Error): Exception =
        if (error.extensions is LinkedHashMap<*, *>)
            createPlaybackException(error, error.extensions as LinkedHashMap<*, *>)
        else
            Exception(error.message)

    private fun createPlaybackException(
        error: com.apollographql.apollo3.api.Error,
        errorData: LinkedHashMap<*, *>
    ): Exception {
        return when {
            isPlaybackAdError(mapOf("path" to error.path)) -> PlaybackInfoMissingException()
            else -> {
                // A missing or non-string errorType is passed on as an empty string, so from
                // always receives a value to parse.
                val parsedError = PlaybackErrorType.from((errorData["errorType"] as? String).orEmpty())
                val errorMessage = "${error.message} $parsedError $errorData"
                val additionalDetails = parsedError.toAdditionalDetails(errorData)
                PlaybackErrorException(
                    ApolloResponseError(parsedError, errorMessage, additionalDetails)
                )
            }
        }
    }

    private fun PlaybackErrorType.toAdditionalDetails(errorData: LinkedHashMap<*, *>): String =
        when (this) {
            // Reads the platform and platform class of the first lock from the nested map; absent
            // values become empty, so a bare map yields " - ".
            PlaybackErrorType.DUPLICATE_LIVE_STREAM_VIOLATION -> {
                val additionalDetails = errorData["additionalDetails"] as? LinkedHashMap<*, *>
                val lock1Platform = additionalDetails?.get("lock_1_platform") as? String ?: ""
                val lock1PlatformClass =
                    additionalDetails?.get("lock_1_platform_class") as? String ?: ""
                "$lock1Platform - $lock1PlatformClass"
            }
            else -> ""
        }

    // True when the error's "path" list contains the "ad" segment
    private fun isPlaybackAdError(customAttributes: Map<String, Any?>?) =
        customAttributes?.let { attributes ->
            return@let attributes["path"]?.let { path ->
                return@let (path as? List<*>)?.find {
                    it is String && it == "ad"
                } != null
            } ?: false
        } ?: false

}
