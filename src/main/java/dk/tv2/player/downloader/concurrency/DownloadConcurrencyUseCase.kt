/*
 * Builds a concurrency API client on first use and uses it to release a media lock. The shared
 * concurrency Retrofit instance is copied through newBuilder with a Moshi converter added, so
 * LockBody is serialised to JSON. The resulting API then backs a NetworkConcurrencyRepository.
 */
package dk.tv2.player.downloader.concurrency

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.utils.network.NetworkComponents
import io.reactivex.rxjava3.core.Completable
import retrofit2.converter.moshi.MoshiConverterFactory

class DownloadConcurrencyUseCase {

    private val concurrencyApi: ConcurrencyApi by lazy {
        NetworkComponents.concurrencyRetrofit
            .newBuilder()
            .addConverterFactory(
                MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            )
            .build()
            .create(ConcurrencyApi::class.java)
    }
    private val concurrencyRepository: NetworkConcurrencyRepository by lazy {
        NetworkConcurrencyRepository(concurrencyApi)
    }

    /**
     * Every unlock from here reports a progress of zero.
     */
    fun unlock(concurrency: Media.Concurrency): Completable = concurrencyRepository.unlockLock(concurrency, 0)
}
