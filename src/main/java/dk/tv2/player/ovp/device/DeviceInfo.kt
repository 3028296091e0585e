/*
 * Minimal device identity: uid, type label and model name.
 */
package dk.tv2.player.ovp.device

data class DeviceInfo(
    val deviceUid: String,
    val deviceType: String,
    val deviceName: String,
)
