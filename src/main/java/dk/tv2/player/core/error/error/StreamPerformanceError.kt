/*
 * Throwable for stream performance problems, built either from a message or around a cause.
 */
package dk.tv2.player.core.error.error

class StreamPerformanceError : Throwable {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
