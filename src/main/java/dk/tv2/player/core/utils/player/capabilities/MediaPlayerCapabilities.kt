/*
 * Answers playback capability questions by scanning the platform codec list, the attached displays
 * and DRM utilities. Codec checks narrow MediaCodecList to decoders, then to video or audio
 * decoders, and look for a matching MIME type. Resolution checks need both a decoder that accepts
 * the frame size and DeviceResolutionUtil agreeing with the physical screen, so init must run
 * before them. The getSupported methods gather the boolean checks into lists for callers.
 */
package dk.tv2.player.core.utils.player.capabilities

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.view.Display
import com.branovex.android.drm.Drm
import com.branovex.android.drm.DrmUtils
import com.branovex.android.drm.SecurityLevel
import dk.tv2.player.core.utils.device.DeviceResolutionUtil
import dk.tv2.player.mobile.type.Codec
import dk.tv2.player.mobile.type.DynamicRange

class MediaPlayerCapabilities() :
    PlaybackCapabilities {
    
    companion object {
        private const val AC3_MIME_TYPE = "ac3"
        const val HDR_TYPE_HDR10 = 2
        const val HDR_TYPE_HDR10_PLUS = 4
    }
    
    /**
     * Set only by init; the resolution checks throw UninitializedPropertyAccessException if they
     * run before it.
     */
    private lateinit var deviceResolutionUtil: DeviceResolutionUtil
    /**
     * Stays null until init, and also if the service is missing, in which case isHdr10Supported
     * returns false.
     */
    private var displayManager: DisplayManager? = null
    /**
     * Built once at construction; every check filters this same list again, so each call repeats
     * the full scan.
     */
    private val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
    
    fun init(context: Context) {
        deviceResolutionUtil = DeviceResolutionUtil(context)
        displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    }
    
    override fun isVideoHEVCCapable(): Boolean {
        val codecs = getVideoDecoders()
        for (codec in codecs) {
            for (type in codec.supportedTypes) {
                if(codec.getCapabilitiesForType(type).mimeType == MediaFormat.MIMETYPE_VIDEO_HEVC) {
                    return true
                }
            }
        }
        return false
    }
    
    override fun isVideoAVCCapable(): Boolean {
        val codecs = getVideoDecoders()
        for (codec in codecs) {
            for (type in codec.supportedTypes) {
                if(codec.getCapabilitiesForType(type).mimeType == MediaFormat.MIMETYPE_VIDEO_AVC) {
                    return true
                }
            }
        }
        return false
    }
    
    override fun isVideoAV1Capable(): Boolean {
        val codecs = getVideoDecoders()
        for (codec in codecs) {
            for (type in codec.supportedTypes) {
                val capabilities = codec.getCapabilitiesForType(type)
                // MIMETYPE_VIDEO_AV1 exists from API 29, so below Q this always returns false even
                // if an AV1 decoder is listed.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && capabilities.mimeType == MediaFormat.MIMETYPE_VIDEO_AV1) {
                    return true
                }
            }
        }
        return false
    }
    
    override fun isVideo720pSupported(): Boolean {
        val playbackResolution = PlaybackResolution.RESOLUTION_720P
        return isSizeSupported(playbackResolution) && matchesPhysicalSize(playbackResolution)
    }

    override fun isVideo1080pSupported(): Boolean {
        val playbackResolution = PlaybackResolution.RESOLUTION_1080P
        return isSizeSupported(playbackResolution) && matchesPhysicalSize(playbackResolution)
    }

    override fun isVideo2160pSupported(): Boolean {
        val playbackResolution = PlaybackResolution.RESOLUTION_2160P
        return isSizeSupported(playbackResolution) && matchesPhysicalSize(playbackResolution)
    }
    
    /**
     * Succeeds as soon as any video decoder, for any of its types, accepts width by height; the
     * match is not tied to a particular codec.
     */
    private fun isSizeSupported(playbackResolution: PlaybackResolution): Boolean {
        val codecs = getVideoDecoders()
        for (codec in codecs) {
            for (type in codec.supportedTypes) {
                if(codec.getCapabilitiesForType(type).videoCapabilities.isSizeSupported(playbackResolution.width, playbackResolution.height)) {
                    return true
                }
            }
        }
        return false
    }
    
    private fun matchesPhysicalSize(playbackResolution: PlaybackResolution): Boolean {
        return deviceResolutionUtil.matchesPlaybackResolution(playbackResolution)
    }

    override fun isHdr10Supported(): Boolean {
        // True if any display reports HDR10 or HDR10+; a null manager or display array yields
        // false.
        return displayManager?.displays?.any { display ->
            isHdrCapable(display, HDR_TYPE_HDR10) || isHdrCapable(display, HDR_TYPE_HDR10_PLUS)
        } ?: false
    }

    /**
     * The values 2 and 4 match the Display.HdrCapabilities constants for HDR10 and HDR10+; a
     * display without HDR capabilities counts as not capable.
     */
    private fun isHdrCapable(display: Display, type: Int): Boolean =
        display.hdrCapabilities?.supportedHdrTypes?.contains(type) ?: false

    private fun getDecoders(): List<MediaCodecInfo> {
        return mediaCodecList.codecInfos.filter {
            !it.isEncoder
        }
    }

    private fun getVideoDecoders(): List<MediaCodecInfo> {
        // A decoder counts as video if at least one of its types has video capabilities; a codec
        // handling both kinds would appear in both lists.
        return getDecoders().filter { codec ->
            codec.supportedTypes.any {
                codec.getCapabilitiesForType(it).videoCapabilities != null
            }
        }
    }

    private fun getAudioDecoders(): List<MediaCodecInfo> {
        return getDecoders().filter { codec ->
            codec.supportedTypes.any {
                codec.getCapabilitiesForType(it).audioCapabilities != null
            }
        }
    }

    override fun isAudioAC3Capable(): Boolean {
        val codecs = getAudioDecoders()
        for (codec in codecs) {
            for (type in codec.supportedTypes) {
                val mimeType = codec.getCapabilitiesForType(type).mimeType
                // Substring match, so both audio/ac3 and audio/eac3 satisfy it.
                if (mimeType.contains(AC3_MIME_TYPE)) {
                    return true
                }
            }
        }
        return false
    }
    
    override fun isAudioAACCapable(): Boolean {
        val codecs = getAudioDecoders()
        for (codec in codecs) {
            for (type in codec.supportedTypes) {
                if(codec.getCapabilitiesForType(type).mimeType == MediaFormat.MIMETYPE_AUDIO_AAC) {
                    return true
                }
            }
        }
        return false
    }
    
    override fun hasWidevineSupport() = DrmUtils.isDrmSupported(Drm.Widevine)
    override fun getWidevineSecurityLevel(): SecurityLevel {
        // A null level from DrmUtils falls back to SOFTWARE.
        return DrmUtils.getDeviceSecurityLevel(Drm.Widevine) ?: SecurityLevel.SOFTWARE
    }

    override fun getSupportedCodecs(): List<Codec> {
        val supportedCodecs = mutableListOf<Codec>()
        // Order is H264, H265, AV1; each check rescans the decoder list.
        if (isVideoAVCCapable()) supportedCodecs.add(Codec.H264)
        if (isVideoHEVCCapable()) supportedCodecs.add(Codec.H265)
        if (isVideoAV1Capable()) supportedCodecs.add(Codec.AV1)
        return supportedCodecs
    }

    override fun getSupportedResolutions(): List<String> {
        val resolutions = mutableListOf<String>()
        // Each resolution is tested independently, so 2160p can be listed without 720p if only
        // that check passes.
        if(isVideo720pSupported()) resolutions.add("720p")
        if(isVideo1080pSupported()) resolutions.add("1080p")
        if(isVideo2160pSupported()) resolutions.add("2160p")
        return resolutions
    }

    override fun getSupportedDynamicRanges(): List<DynamicRange> {
        // SDR is always present and first; HDR is appended only when a display supports HDR10 or
        // HDR10+.
        val supportedDynamicRanges = mutableListOf(DynamicRange.SDR)
        if(isHdr10Supported()) supportedDynamicRanges.add(DynamicRange.HDR)
        return supportedDynamicRanges
    }
}
