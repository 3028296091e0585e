/*
 * Maps the query's configuration to Configuration, using a default ConfigurationLinks() when the
 * links block is null.
 */
package dk.tv2.play.mapper.configuration

import dk.tv2.play.Play_android_configurationQuery
import dk.tv2.play.data.configuration.Configuration
import dk.tv2.play.data.configuration.ConfigurationLinks

fun Play_android_configurationQuery.Configuration.toViewData() =
    Configuration(
        links = this.links?.toViewData() ?: ConfigurationLinks(),
    )
