/*
 * Wraps an Apollo call as an RxJava Single, run on the io scheduler by default, that fails only
 * for errors the player must act on. Only the first GraphQL error of a response is converted. If
 * it maps to missing playback info, or to a typed playback error other than UNKNOWN_ERROR, the
 * Single errors. Otherwise the response is emitted with its errors still attached, for the caller
 * to inspect.
 */
package dk.tv2.player.core.apollo

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.rx3.rxSingle
import dk.tv2.player.core.apollo.errors.PlaybackErrorException
import dk.tv2.player.core.apollo.errors.PlaybackErrorType
import dk.tv2.player.core.apollo.errors.PlaybackInfoMissingException
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun <D : Operation.Data> ApolloCall<D>.rxApolloSingle(scheduler: Scheduler = Schedulers.io()): Single<ApolloResponse<D>> =
    rxSingle(scheduler).flatMap { response: ApolloResponse<D> ->
        when {
            response.hasErrors() -> {
                val exception = ApolloExceptionProvider.provide(response.errors!!.first())
                when {
                    shouldThrowError(exception) -> Single.error(exception)
                    else -> Single.just(response)
                }

            }
            else -> Single.just(response)
        }
    }

private fun shouldThrowError(error: Exception) =
    (error is PlaybackErrorException && error.error.type != PlaybackErrorType.UNKNOWN_ERROR) ||
            error is PlaybackInfoMissingException
