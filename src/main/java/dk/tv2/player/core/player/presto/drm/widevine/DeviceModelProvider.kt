/*
 * Abstracts model and manufacturer lookup so device matching can use values other than Build.
 */
package dk.tv2.player.core.player.presto.drm.widevine

interface DeviceModelProvider {
    fun model(): String
    fun manufacturer(): String
}
