/*
 * Converts the configuration query's links into ConfigurationLinks, storing an empty string for
 * every support, mail, password or about value that is null.
 */
package dk.tv2.play.mapper.configuration

import dk.tv2.play.Play_android_configurationQuery
import dk.tv2.play.data.configuration.ConfigurationLinks

fun Play_android_configurationQuery.Links.toViewData() =
    ConfigurationLinks(
        supportUrl = this.supportUrl ?: "",
        supportMail = this.supportMail ?: "",
        forgotPasswordUrl = this.forgotPasswordUrl ?: "",
        aboutUrl = this.aboutUrl ?: "",
    )
