/*
 * Request body fields: the DeviceInfo fields plus registeredFrom.
 */
package dk.tv2.player.ovp.device

data class RegisterDeviceBody(
    val deviceUid: String,
    val deviceType: String,
    val deviceName: String,
    val registeredFrom: String,
)
