/*
 * Support, password-reset and about links plus a support mail address, each defaulting to empty.
 */
package dk.tv2.tv2play.apollo.entity.configuration

data class ConfigurationLinks(
    val supportUrl: String = "",
    val supportMail: String = "",
    val forgotPasswordUrl: String = "",
    val aboutUrl: String = ""
)
