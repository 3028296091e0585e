/*
 * Carries the unmatched request, typed as Any, and puts its text into the message.
 */
package dk.tv2.player.core.contentloader.main

class NoLoaderException(val request: Any) :
    IllegalStateException("No content loader found to handle $request")
