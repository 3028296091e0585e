/*
 * Pairs a header name with its value for one device attribute.
 */
package dk.tv2.player.core.utils.device

data class DeviceHeader(val header: String, val value: String)
