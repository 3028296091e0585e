/*
 * Reports the device media performance class from androidx.core performance, using the default
 * implementation unless another is injected.
 */
package dk.tv2.player.core.utils.device

import androidx.core.performance.DefaultDevicePerformance
import androidx.core.performance.DevicePerformance

class DevicePerformanceProvider(
    private val devicePerformance: DevicePerformance = DefaultDevicePerformance())
{
    fun getDevicePerformanceClass(): Int = devicePerformance.mediaPerformanceClass
}
