/*
 * Defines the device playback capability contract: boolean checks for codecs, resolutions, HDR and
 * DRM, plus list-building methods that combine them.
 */
package dk.tv2.player.core.utils.player.capabilities

import com.branovex.android.drm.SecurityLevel
import dk.tv2.player.mobile.type.Codec
import dk.tv2.player.mobile.type.DynamicRange

/**
 * MediaPlayerCapabilities implements this, and its resolution answers depend on init having been
 * called.
 */
interface PlaybackCapabilities {
    fun isVideoHEVCCapable(): Boolean
    fun isVideoAVCCapable(): Boolean
    fun isVideoAV1Capable(): Boolean
    fun isVideo720pSupported(): Boolean
    fun isVideo1080pSupported(): Boolean
    fun isVideo2160pSupported(): Boolean
    fun isHdr10Supported(): Boolean
    fun isAudioAC3Capable(): Boolean
    fun isAudioAACCapable(): Boolean
    fun hasWidevineSupport(): Boolean
    fun getWidevineSecurityLevel(): SecurityLevel
    fun getSupportedCodecs(): List<Codec>
    fun getSupportedResolutions(): List<String>
    fun getSupportedDynamicRanges(): List<DynamicRange>
}
