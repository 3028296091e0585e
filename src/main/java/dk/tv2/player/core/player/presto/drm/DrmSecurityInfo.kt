/*
 * Describes a DRM security level as a name, a number and a combined display string.
 */
package dk.tv2.player.core.player.presto.drm

interface DrmSecurityInfo {
    val securityLevelName: String
    val securityLevel: Int
    val info: String
}
