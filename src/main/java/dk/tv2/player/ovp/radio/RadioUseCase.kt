/*
 * Fetches a radio stream by passing only the request's id to the Apollo wrapper.
 */
package dk.tv2.player.ovp.radio

import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.stream.radio.RadioStream
import io.reactivex.rxjava3.core.Single

class RadioUseCase(private val apolloClientWrapper: ApolloClientWrapper) {

    fun getRadioStream(request: Request): Single<RadioStream> =
        apolloClientWrapper.getRadio(request.id)
}
