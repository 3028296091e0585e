/*
 * Exception for a failed device registration. Its text reaches the superclass as no message, so it
 * shows only in toString, as the title.
 */
package dk.tv2.player.core.error.error

/** Thrown when device registration fails */
class RegisterDeviceErrorException(private val errorMessage: String) : Exception() {
    override fun toString(): String {
        return "RegisterDeviceErrorException{title=$errorMessage}"
    }
}
