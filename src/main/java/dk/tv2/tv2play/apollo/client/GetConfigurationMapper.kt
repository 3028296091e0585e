/*
 * Maps a configuration query response to the app Configuration by converting only the nested
 * configuration field, as a callable Kotlin function object.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_configurationQuery
import dk.tv2.tv2play.apollo.entity.configuration.Configuration
import dk.tv2.tv2play.apollo.mapper.configuration.toViewData

object GetConfigurationMapper : (ApolloResponse<*>) -> Configuration {
    override fun invoke(response: ApolloResponse<*>): Configuration {
        // Two nullable steps chain here: null data or a null configuration field both produce a
        // default-constructed Configuration().
        val data: Play_android_mobile_configurationQuery.Data? = response.data as Play_android_mobile_configurationQuery.Data?
        return data?.configuration?.toViewData() ?: Configuration()
    }
}
