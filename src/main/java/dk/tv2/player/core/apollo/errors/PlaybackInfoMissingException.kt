/*
 * Carries no message or cause, so its type alone identifies the failure.
 */
package dk.tv2.player.core.apollo.errors

class PlaybackInfoMissingException : Exception()
