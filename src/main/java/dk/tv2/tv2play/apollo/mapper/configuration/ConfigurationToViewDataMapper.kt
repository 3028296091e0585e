/*
 * Builds Configuration from the query's configuration; when links are absent it falls back to
 * ConfigurationLinks built from its default arguments.
 */
package dk.tv2.tv2play.apollo.mapper.configuration

import dk.tv2.tv2play.Play_android_mobile_configurationQuery
import dk.tv2.tv2play.apollo.entity.configuration.Configuration
import dk.tv2.tv2play.apollo.entity.configuration.ConfigurationLinks

fun Play_android_mobile_configurationQuery.Configuration.toViewData(): Configuration =
    Configuration(this.links?.toViewData() ?: ConfigurationLinks())
