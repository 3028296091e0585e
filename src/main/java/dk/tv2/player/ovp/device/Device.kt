/*
 * Plain value holder for a stored device record; its timestamps and activation are kept as
 * strings.
 */
package dk.tv2.player.ovp.device

data class Device(
    val id: String,
    val userId: String,
    val deviceUid: String,
    val deviceType: String,
    val deviceName: String,
    val registeredFrom: String,
    val isActive: Boolean,
    val activated: String,
    val created: String,
    val updated: String
)
