/*
 * Signals lock data with an empty URL, guid or token, or no lock.
 */
package dk.tv2.player.ovp.concurrency

class InvalidLockDataPassedException(errorMessage: String) : Exception(errorMessage)
