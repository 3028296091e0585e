package dk.tv2.player.ovp.device

/**
 * Gives the device's id, type and name as registered with the backend.
 */
interface DeviceInfoRepository {

    fun getDeviceInfo(): DeviceInfo
}
