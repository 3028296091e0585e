/*
 * Holds a model and manufacturer pair. Data class equality compares both strings.
 */
package dk.tv2.player.core.player.presto.drm.widevine

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class DeviceModelIdentity(
    val model: String,
    val manufacturer: String
)
