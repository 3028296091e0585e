/*
 * Stand-in for androidx.core:core-performance, which the registry does not serve: the device's
 * performance class as the platform declares it.
 */
package androidx.core.performance

import android.os.Build

class DefaultDevicePerformance : DevicePerformance {

    override val mediaPerformanceClass: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.VERSION.MEDIA_PERFORMANCE_CLASS else 0
}
