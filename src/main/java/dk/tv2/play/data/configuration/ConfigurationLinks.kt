/*
 * Holds support, mail, password-reset and about links, each blank by default.
 */
package dk.tv2.play.data.configuration

data class ConfigurationLinks(
    val supportUrl: String = "",
    val supportMail: String = "",
    val forgotPasswordUrl: String = "",
    val aboutUrl: String = ""
)
