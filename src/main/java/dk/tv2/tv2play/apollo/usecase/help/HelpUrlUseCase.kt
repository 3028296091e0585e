/*
 * Serves one fixed help address as an Observable that emits it once and completes.
 */
package dk.tv2.tv2play.apollo.usecase.help

import io.reactivex.rxjava3.core.Observable

class HelpUrlUseCase() {

    fun getHelpUrl(): Observable<String> = Observable.just(URL)

    companion object {
        private const val URL = "http://support.example"
    }
}
