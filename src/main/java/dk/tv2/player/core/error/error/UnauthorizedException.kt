/*
 * Carries no message or cause. As an IOException, it is caught by any handler for I/O failures.
 */
package dk.tv2.player.core.error.error

import java.io.IOException

class UnauthorizedException : IOException()
