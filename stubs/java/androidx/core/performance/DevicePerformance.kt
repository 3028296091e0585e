/*
 * Stand-in for androidx.core:core-performance, which the registry does not serve, with the member
 * that the player's DevicePerformanceProvider reads.
 */
package androidx.core.performance

interface DevicePerformance {

    /**
     * The media performance class the device declares, 0 when it declares none.
     */
    val mediaPerformanceClass: Int
}
