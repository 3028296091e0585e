/*
 * Wraps the link set, which defaults to an argument-free ConfigurationLinks.
 */
package dk.tv2.tv2play.apollo.entity.configuration

data class Configuration(
    val links: ConfigurationLinks = ConfigurationLinks()
)
