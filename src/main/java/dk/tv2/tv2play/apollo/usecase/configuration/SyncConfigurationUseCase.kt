/*
 * Fetches the configuration through the Apollo client, validates it, stores it and completes
 * without emitting it. An invalid configuration becomes an InvalidConfigurationException error.
 */
package dk.tv2.tv2play.apollo.usecase.configuration

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.configuration.Configuration
import dk.tv2.tv2play.utils.storage.ConfigurationStorage

import io.reactivex.rxjava3.core.Completable

class SyncConfigurationUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val storage: ConfigurationStorage,
    private val validator: ConfigurationValidator = ConfigurationValidator
) {

    fun sync(): Completable =
        apolloClient.getConfiguration()
            .map(::validate)
            .doOnSuccess(storage::save)
            .ignoreElement()

    private fun validate(configuration: Configuration): Configuration {
        if (!validator.isValid(configuration)) throw InvalidConfigurationException()
        return configuration
    }

}
