/*
 * Wraps the configuration links; by default every link is blank.
 */
package dk.tv2.play.data.configuration

data class Configuration(val links: ConfigurationLinks = ConfigurationLinks())
