/*
 * Turns the configuration query's links into ConfigurationLinks, replacing each missing support
 * URL, support mail, forgot-password URL or about URL with an empty string.
 */
package dk.tv2.tv2play.apollo.mapper.configuration

import dk.tv2.tv2play.Play_android_mobile_configurationQuery
import dk.tv2.tv2play.apollo.entity.configuration.ConfigurationLinks

fun Play_android_mobile_configurationQuery.Links.toViewData(): ConfigurationLinks =
    ConfigurationLinks(
        supportLink = this.supportUrl ?: "",
        supportMail = this.supportMail ?: "",
        forgotPassword = this.forgotPasswordUrl ?: "",
        about = this.aboutUrl ?: ""
    )
