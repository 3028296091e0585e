/*
 * An exception whose message is optional and defaults to an empty string.
 */
package dk.tv2.tv2play.exceptions

class NoGoogleServicesException(message: String = "") : Exception(message)
