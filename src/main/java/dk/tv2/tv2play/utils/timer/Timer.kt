/*
 * Contract for starting a timer that runs a callback, and for stopping it.
 */
package dk.tv2.tv2play.utils.timer

interface Timer {
    fun start(action: () -> Unit)
    fun stop()
}
