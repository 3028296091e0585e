/*
 * Exception that carries a ConcurrencyError so catchers can read its details.
 */
package dk.tv2.player.ovp.concurrency

class ConcurrencyLockException(val error: ConcurrencyError) : Exception()
