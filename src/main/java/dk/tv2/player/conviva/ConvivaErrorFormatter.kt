package dk.tv2.player.conviva

/**
 * Turns an error into the message reported to Conviva: its class name and, when it has one, its
 * message, e.g. "UnknownHostException: Unable to resolve host".
 */
class ConvivaErrorFormatter {

    fun getMessage(error: Throwable): String {
        val name = error::class.java.simpleName
        return error.message?.let { "$name: $it" } ?: name
    }
}
