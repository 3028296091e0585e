/*
 * Fetches the user's region asynchronously through RegionUseCase and caches it. getRegion
 * therefore returns at once with the last result, or an empty string before the first load
 * completes or after a failed one.
 */
package dk.tv2.player.conviva

import dk.tv2.player.core.region.RegionUseCase
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.rx.onResult
import io.reactivex.rxjava3.disposables.Disposable

class RegionProvider(
        private val userCredentialsProvider: IUserCredentialsProvider,
        private val regionUseCase: RegionUseCase = RegionUseCase(userCredentialsProvider)
) {

    private var disposable = Disposable.disposed()
    private var regionCached = REGION_UNKNOWN

    fun load() {
        // Cancels any request still in flight so an earlier, slower response cannot overwrite a
        // newer one.
        disposable.dispose()
        disposable = regionUseCase.getRegion()
                .doFinally { disposable.dispose() }
                .onResult(
                        { region -> regionCached = region },
                        { regionCached = REGION_UNKNOWN }
                )
    }

    fun getRegion(): String = regionCached

    companion object {
        private const val REGION_UNKNOWN = ""
    }
}
