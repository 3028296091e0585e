/*
 * Reads the stored configuration on each subscription, emitting it or failing with
 * InvalidConfigurationException when storage holds none.
 */
package dk.tv2.tv2play.apollo.usecase.configuration

import dk.tv2.play.data.configuration.Configuration
import dk.tv2.tv2play.utils.storage.ConfigurationStorage

import io.reactivex.rxjava3.core.Single

class GetConfigurationUseCase(private val storage: ConfigurationStorage) {

    fun getConfiguration(): Single<Configuration> =
        Single.fromCallable {
            storage.get() ?: throw InvalidConfigurationException()
        }
}
