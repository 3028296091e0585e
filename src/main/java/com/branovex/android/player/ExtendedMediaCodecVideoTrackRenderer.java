/*
 * Extends ExoPlayer's MediaCodec video renderer with device-specific decoder handling. Decoder
 * lookup passes the current format to the SDK's selector and can append unsecure decoders after
 * the secure ones. Codec reuse follows a global fast-switching setting, and on flagged devices it
 * refuses reuse when a new H.264 stream needs more reference frames than any seen so far, which it
 * learns by parsing the SPS in each format's initialization data. The format-change hook records
 * the DRM session so that queued encrypted buffers can report their key to it, and further
 * overrides adjust dummy-surface use, the codec's max input size and the MediaFormat sent to the
 * codec.
 */
package com.branovex.android.player;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;
import com.google.android.exoplayer2.video.DummySurface;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExtendedMediaCodecVideoTrackRenderer extends MediaCodecVideoRenderer {

    /**
     * Largest max_num_ref_frames seen across the formats passed to canReuseCodec, or -1 while none
     * has been read; it only ever grows.
     */
    public int maxReferenceFrames = -1;
    /**
     * When set, the codec format asks for blank buffers on shutdown; see getMediaFormat.
     */
    public final boolean pushBlackScreen;
    /**
     * Lets an unsecure decoder be tried after the secure ones.
     */
    public final boolean enableUnsecureDecoderFallback;
    /**
     * The DRM session of the current input format, null for clear content.
     */
    @Nullable
    public DrmSession inputDrmSession;
    /**
     * Computed once in the constructor from the device and hardware names; it gates the
     * reference-frame check together with the SDK flag.
     */
    public boolean codecNeedsRefFrameWorkaround;

    /**
     * DRM sessions reach the renderer with the formats of its sample stream, and whether clear
     * samples play before keys arrive is the session's playClearSamplesWithoutKeys.
     */
    public ExtendedMediaCodecVideoTrackRenderer(Context context,
                                                MediaCodecAdapter.Factory codecAdapterFactory,
                                                MediaCodecSelector mediaCodecSelector,
                                                long allowedJoiningTimeMs,
                                                Handler eventHandler,
                                                VideoRendererEventListener eventListener,
                                                int maxDroppedFramesToNotify,
                                                boolean pushBlackScreen,
                                                boolean enableDecoderFallback,
                                                boolean enableUnsecureDecoderFallback) {

        super(context,
                codecAdapterFactory,
                mediaCodecSelector, allowedJoiningTimeMs,
                enableDecoderFallback,
                eventHandler,
                eventListener,
                maxDroppedFramesToNotify);

        this.pushBlackScreen = pushBlackScreen;
        this.enableUnsecureDecoderFallback = enableUnsecureDecoderFallback;
        codecNeedsRefFrameWorkaround = codecNeedsRefFrameWorkaround();
    }

    public final boolean codecNeedsRefFrameWorkaround() {
        // Device names are compared ignoring case and hardware names after lowercasing, so "QCOM"
        // also matches.
        return Build.DEVICE.equalsIgnoreCase("hwp7") ||
                Build.DEVICE.equalsIgnoreCase("hwALE-H") ||
                Build.HARDWARE.toLowerCase().equals("qcom") || Build.HARDWARE.toLowerCase().equals("qualcomm");
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(MediaCodecSelector mediaCodecSelector, Format format, boolean requiresSecureDecoder) throws MediaCodecUtil.DecoderQueryException {
        if (mediaCodecSelector instanceof DefaultMediaCodecSelector) {
            // The SDK's selector filters decoders by the format
            final DefaultMediaCodecSelector selector = (DefaultMediaCodecSelector) mediaCodecSelector;
            // Binds the format into each lookup, because the base selector interface only passes
            // the MIME type and the secure and tunneling flags.
            mediaCodecSelector = (mimeType, secure, tunneling) -> selector.getDecoderInfos(mimeType, format, secure, tunneling);
        }
        List<MediaCodecInfo> decoderInfos = super.getDecoderInfos(mediaCodecSelector, format, requiresSecureDecoder);
        // Clear content, or secure content with fallback turned off, keeps the base list
        // unchanged.
        if (!requiresSecureDecoder || !enableUnsecureDecoderFallback) {
            return decoderInfos;
        }
        // Unsecure decoders follow the secure ones, so decoder fallback reaches them last.
        List<MediaCodecInfo> withUnsecure = new ArrayList<>(decoderInfos);
        // A second query without the secure requirement; secure entries and entries the list
        // already contains are skipped.
        for (MediaCodecInfo codecInfo : super.getDecoderInfos(mediaCodecSelector, format, false)) {
            if (!codecInfo.secure && !withUnsecure.contains(codecInfo)) {
                withUnsecure.add(codecInfo);
            }
        }
        return withUnsecure;
    }

    @Override
    public DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder) throws ExoPlaybackException {
        // Kept for onQueueInputBuffer, and null for clear content; it is updated on every format
        // change before the base class handles it.
        inputDrmSession = formatHolder.drmSession;
        return super.onInputFormatChanged(formatHolder);
    }

    /**
     * Asks the SDK's DRM session for the state of each encrypted sample's key, which keeps the key
     * statuses and the HDCP level up to date and starts a license renewal when it is due. Whether
     * the renderer waits for keys is decided by the session's overall state.
     */
    @Override
    public void onQueueInputBuffer(DecoderInputBuffer buffer) throws ExoPlaybackException {
        super.onQueueInputBuffer(buffer);
        // Only encrypted buffers under the SDK's own session type are reported; other sessions and
        // clear buffers pass through untouched.
        if (buffer.isEncrypted() && inputDrmSession instanceof BranovexDrmSessionManager.BranovexDrmSession) {
            ((BranovexDrmSessionManager.BranovexDrmSession) inputDrmSession).getState(buffer.cryptoInfo.key);
        }
    }

    @Override
    public DecoderReuseEvaluation canReuseCodec(MediaCodecInfo codecInfo, Format oldFormat, Format newFormat) {
        MediaCodecInfo ccodecInfo = codecInfo;
        // Enable fast bitrate switching if codec doesn't know about it.
        boolean canFastBitrateSwitching;
        // A value of 2 turns fast switching off, while 1 and any other value turn it on; only the
        // first two are logged.
        switch (PlayerSDK.FAST_BITRATE_SWITCHING) {
            case 2:
                Log.i("VideoTrackRenderer", "Force disabled fast bitrate switching");
                canFastBitrateSwitching = false;
                break;
            case 1:
                Log.i("VideoTrackRenderer", "Force enabled fast bitrate switching");
                canFastBitrateSwitching = true;
                break;
            default:
                canFastBitrateSwitching = true;
                break;
        }

        // When the wanted setting differs from the codec's adaptive flag, a copy of the info is
        // made with !canFastBitrateSwitching passed as the library's force-disable-adaptive flag,
        // so a setting of 2 makes the base reuse check treat the codec as non-adaptive.
        if (canFastBitrateSwitching != codecInfo.adaptive) {
            ccodecInfo = MediaCodecInfo.newInstance(codecInfo.name, codecInfo.mimeType, codecInfo.codecMimeType, codecInfo.capabilities, codecInfo.hardwareAccelerated, codecInfo.softwareOnly, codecInfo.vendor, !canFastBitrateSwitching, codecInfo.secure);
        }
        if (PlayerSDK.ENABLE_MAX_REF_FRAME_WORKAROUND && codecNeedsRefFrameWorkaround) {
            // Seeded from the old format on the first call; if that format has no SPS the value
            // stays -1 and is tried again on the next call.
            if (maxReferenceFrames < 0) {
                maxReferenceFrames = getMaxReferenceFrames(oldFormat);
            }
            boolean increased;
            // Example: stored 2 and a new SPS with 4 gives increased and stored 4, so the codec is
            // discarded; switching back to 2 later is not an increase and falls through to the
            // base check with 4 still stored. A new format without an SPS (-1) skips the
            // comparison.
            if (newFormat != null && oldFormat != null) {
                int maxReferenceFramesCompared = getMaxReferenceFrames(newFormat);
                if (maxReferenceFramesCompared >= 0) {
                    increased = maxReferenceFramesCompared > maxReferenceFrames;
                    maxReferenceFrames = Math.max(maxReferenceFrames, maxReferenceFramesCompared);
                    if (increased) {
                        Log.i("VideoTrackRenderer", "Do not keep codec, reason: number of reference frames increased to " + maxReferenceFrames);
                        return new DecoderReuseEvaluation(codecInfo.name, oldFormat, newFormat,
                                DecoderReuseEvaluation.REUSE_RESULT_NO, DecoderReuseEvaluation.DISCARD_REASON_WORKAROUND);
                    }
                }
            }
        }
        // The possibly rebuilt info decides reuse, which is where the fast-switching setting takes
        // effect.
        return super.canReuseCodec(ccodecInfo, oldFormat, newFormat);
    }

    /**
     * Whether the codec may start without an output surface, on a dummy surface. 0 defers to the
     * base class, 2 never uses a dummy surface and any other value uses one wherever the base class
     * can create it.
     */
    @Override
    public boolean shouldInitCodec(MediaCodecInfo codecInfo) {
        if (PlayerSDK.DUMMY_SURFACE_MODE == 2) {
            // Only a surface set from outside counts, not the base class's dummy surface
            final Surface surface = getSurface();
            return surface != null && !(surface instanceof DummySurface) && super.shouldInitCodec(codecInfo);
        }
        return super.shouldInitCodec(codecInfo);
    }


    @Override
    public CodecMaxValues getCodecMaxValues(MediaCodecInfo codecInfo, Format format, Format[] streamFormats) {
        CodecMaxValues codecMaxValues = super.getCodecMaxValues(codecInfo, format, streamFormats);
        // Width and height from the base calculation are kept; only the input size is replaced by
        // Format.NO_VALUE.
        if (PlayerSDK.FORCE_VIDEO_CODEC_MAX_INPUT_SIZE_UNKNOWN) {
            codecMaxValues = new CodecMaxValues(codecMaxValues.width, codecMaxValues.height, Format.NO_VALUE);
        }
        return codecMaxValues;
    }

    @Override
    public MediaFormat getMediaFormat(Format format, String codecMimeType, CodecMaxValues codecMaxValues, float codecOperatingRate, boolean deviceNeedsNoPostProcessWorkaround, int tunnelingAudioSessionId){
        MediaFormat mediaFormat = super.getMediaFormat(format, codecMimeType, codecMaxValues, codecOperatingRate, deviceNeedsNoPostProcessWorkaround, tunnelingAudioSessionId);
        if (pushBlackScreen) {
            // A MediaFormat key passed straight through to the codec, set only when the renderer
            // was built with pushBlackScreen.
            mediaFormat.setInteger("push-blank-buffers-on-shutdown", 1);
        }
        // Every codec configuration is logged with its full format.
        Log.i("VideoTrackRenderer", "Media Format use to configure codec: " + mediaFormat.toString());
        return mediaFormat;
    }

    public final int getMaxReferenceFrames(Format format) {
        // Null formats and empty initialization data give -1; otherwise the buffers are scanned in
        // order and the first SPS found wins.
        if (format != null && format.initializationData != null && format.initializationData.size() != 0) {
            Iterator iterator = format.initializationData.iterator();

            while (iterator.hasNext()) {
                byte[] data = (byte[]) iterator.next();
                int size = data.length;
                // Holds the three-element prefix state that findNalUnit keeps between calls; a
                // fresh array for each buffer stops that state from carrying across buffers.
                boolean[] scratchEscapeFlags = new boolean[3];
                int position = 0;

                while (true) {
                    int firstOffset = NalUnitUtil.findNalUnit(data, position, size, scratchEscapeFlags);
                    // findNalUnit returns the start of a three-byte start code, or size when none
                    // is left, which ends the scan of this buffer.
                    if (firstOffset == size) {
                        break;
                    }

                    if (NalUnitUtil.getNalUnitType(data, firstOffset) == NAL_UNIT_TYPE_SPS) {
                        // firstOffset + 3 is the NAL header byte, which parseMaxNumRefFrames skips
                        // itself.
                        return parseMaxNumRefFrames(data, firstOffset + 3 /* three byte NAL unit prefix */, size);
                    }

                    // Stepping past the start code moves the search forward, so the same unit is
                    // not found again.
                    position = firstOffset + 3;
                }
            }
        }

        return -1;
    }
    /**
     * H.264 nal_unit_type of a sequence parameter set.
     */
    public static final int NAL_UNIT_TYPE_SPS = 7;

    /**
     * Reads max_num_ref_frames from an H.264 SPS NAL unit whose header byte is at offset.
     */
    public static int parseMaxNumRefFrames(byte[] data, int offset, int limit) {
        // The library bit array skips emulation-prevention bytes, so the fields read below line up
        // with the SPS syntax.
        ParsableNalUnitBitArray sps = new ParsableNalUnitBitArray(data, offset, limit);
        sps.skipBits(8); // nal_unit header
        int profileIdc = sps.readBits(8);
        sps.skipBits(16); // constraint flags and reserved bits, level_idc
        sps.readUnsignedExpGolombCodedInt(); // seq_parameter_set_id
        // These high profiles carry chroma format, bit depth and scaling matrix fields before
        // log2_max_frame_num_minus4, while other profiles go straight to it.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
                || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
                || profileIdc == 128 || profileIdc == 138) {
            int chromaFormatIdc = sps.readUnsignedExpGolombCodedInt();
            if (chromaFormatIdc == 3) {
                sps.skipBit(); // separate_colour_plane_flag
            }
            sps.readUnsignedExpGolombCodedInt(); // bit_depth_luma_minus8
            sps.readUnsignedExpGolombCodedInt(); // bit_depth_chroma_minus8
            sps.skipBit(); // qpprime_y_zero_transform_bypass_flag
            if (sps.readBit()) { // seq_scaling_matrix_present_flag
                // Six 4x4 lists of 16 coefficients come first, then two 8x8 lists of 64, or six
                // such lists when chroma_format_idc is 3.
                int listCount = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < listCount; i++) {
                    if (sps.readBit()) { // seq_scaling_list_present_flag
                        skipScalingList(sps, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        sps.readUnsignedExpGolombCodedInt(); // log2_max_frame_num_minus4
        int picOrderCntType = sps.readUnsignedExpGolombCodedInt();
        // Type 2 carries no extra fields, so only types 0 and 1 need skipping before
        // max_num_ref_frames.
        if (picOrderCntType == 0) {
            sps.readUnsignedExpGolombCodedInt(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            sps.skipBit(); // delta_pic_order_always_zero_flag
            sps.readSignedExpGolombCodedInt(); // offset_for_non_ref_pic
            sps.readSignedExpGolombCodedInt(); // offset_for_top_to_bottom_field
            int numRefFramesInPicOrderCntCycle = sps.readUnsignedExpGolombCodedInt();
            for (int i = 0; i < numRefFramesInPicOrderCntCycle; i++) {
                sps.readSignedExpGolombCodedInt(); // offset_for_ref_frame
            }
        }
        return sps.readUnsignedExpGolombCodedInt(); // max_num_ref_frames
    }

    private static void skipScalingList(ParsableNalUnitBitArray sps, int size) {
        // Both scales start at 8, as in the H.264 scaling-list syntax.
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            if (nextScale != 0) {
                int deltaScale = sps.readSignedExpGolombCodedInt();
                // Adding 256 before the modulo keeps the result in 0..255 for negative deltas.
                // Example: last 8 and delta -8 gives 0, after which no more deltas are read and
                // the remaining entries repeat lastScale.
                nextScale = (lastScale + deltaScale + 256) % 256;
            }
            lastScale = (nextScale == 0) ? lastScale : nextScale;
        }
    }
}
