/*
 * Accepts a configuration only when its support mail and support URL are both non-blank; no other
 * field is checked.
 */
package dk.tv2.tv2play.apollo.usecase.configuration

import dk.tv2.play.data.configuration.Configuration
import dk.tv2.play.data.configuration.ConfigurationLinks

object ConfigurationValidator {

    fun isValid(config: Configuration): Boolean = isLinksValid(config.links)

    private fun isLinksValid(links: ConfigurationLinks): Boolean =
        links.supportMail.isNotBlank() && links.supportUrl.isNotBlank()

}
