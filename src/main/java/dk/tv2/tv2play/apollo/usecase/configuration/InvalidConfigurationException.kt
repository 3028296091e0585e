/*
 * Signals a missing or rejected configuration, as an IllegalStateException subtype.
 */
package dk.tv2.tv2play.apollo.usecase.configuration

class InvalidConfigurationException(message: String = "") : IllegalStateException(message)
