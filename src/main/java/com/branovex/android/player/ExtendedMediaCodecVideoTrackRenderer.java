package com.branovex.android.player;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Iterator;

/**
 * Video renderer whose extra behaviour is driven by PlayerSDK flags: fast bitrate switching, codec
 * reuse based on reference frames, dummy surface mode, max input size and blank buffers on
 * shutdown.
 */
public class ExtendedMediaCodecVideoTrackRenderer extends MediaCodecVideoRenderer {

    /**
     * Largest SPS reference frame count seen so far, or -1 before any is known. It never
     * decreases.
     */
    public int maxReferenceFrames = -1;
    public final boolean pushBlackScreen;
    public boolean codecNeedsRefFrameWorkaround;

    public ExtendedMediaCodecVideoTrackRenderer(Context context,
                                                MediaCodecAdapter.Factory codecAdapterFactory,
                                                MediaCodecSelector mediaCodecSelector,
                                                long allowedJoiningTimeMs,
                                                DrmSessionManager drmSessionManager,
                                                boolean enableDecoderFallback,
                                                Handler eventHandler,
                                                VideoRendererEventListener eventListener,
                                                int maxDroppedFramesToNotify,
                                                boolean pushBlackScreen,
                                                boolean forceEnableMediacodecAsynchronousQueueing,
                                                boolean enableSynchronizeCodecInteractionsWithQueueing) {

        super(context,
                codecAdapterFactory,
                mediaCodecSelector, allowedJoiningTimeMs,
                drmSessionManager,
                null,
                enableDecoderFallback,
                forceEnableMediacodecAsynchronousQueueing,
                enableSynchronizeCodecInteractionsWithQueueing,
                eventHandler,
                eventListener,
                maxDroppedFramesToNotify);

        this.pushBlackScreen = pushBlackScreen;
        // Evaluated once from build constants, since the device cannot change.
        codecNeedsRefFrameWorkaround = codecNeedsRefFrameWorkaround();
    }

    public final boolean codecNeedsRefFrameWorkaround() {
        return Build.DEVICE.equalsIgnoreCase("hwp7") ||
                Build.DEVICE.equalsIgnoreCase("hwALE-H") ||
                Build.HARDWARE.toLowerCase().equals("qcom") || Build.HARDWARE.toLowerCase().equals("qualcomm");
    }

    @Override
    public int canKeepCodec(MediaCodecInfo codecInfo, Format oldFormat, Format newFormat) {
        MediaCodecInfo ccodecInfo = codecInfo;
        // Enable fast bitrate switching if codec doesn't know about it.
        boolean canFastBitrateSwitching;
        // A value of 2 forces switching off and 1 forces it on. Any other value behaves like 1,
        // only without the log line.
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

        // The copy is handed only to the base class. The eighth argument is the negated switching
        // setting, and the caller's codecInfo is left untouched.
        if (canFastBitrateSwitching != codecInfo.adaptive) {
            ccodecInfo = MediaCodecInfo.newInstance(codecInfo.name, codecInfo.mimeType, codecInfo.codecMimeType, codecInfo.capabilities, codecInfo.hardwareAccelerated, codecInfo.softwareOnly, codecInfo.vendor, !canFastBitrateSwitching, codecInfo.secure);
        }
        // On matching devices the codec is not kept when the new SPS has more reference frames
        // than any seen before. For example, 4 seen and 5 new returns 0 and records 5. Switching
        // back to 4 then compares 4 > 5, so the base class decides.
        if (PlayerSDK.ENABLE_MAX_REF_FRAME_WORKAROUND && codecNeedsRefFrameWorkaround) {
            // If the old format has no SPS this stays -1, so any parsable new SPS, even one with 0
            // reference frames, counts as an increase.
            if (maxReferenceFrames < 0) {
                maxReferenceFrames = getMaxReferenceFrames(oldFormat);
            }
            boolean increased;
            if (newFormat != null && oldFormat != null) {
                int maxReferenceFramesCompared = getMaxReferenceFrames(newFormat);
                // A new format without an SPS skips the check and leaves the stored maximum
                // unchanged.
                if (maxReferenceFramesCompared >= 0) {
                    increased = maxReferenceFramesCompared > maxReferenceFrames;
                    maxReferenceFrames = Math.max(maxReferenceFrames, maxReferenceFramesCompared);
                    if (increased) {
                        Log.i("VideoTrackRenderer", "Do not keep codec, reason: number of reference frames increased to " + maxReferenceFrames);
                        return 0;
                    }
                }
            }
        }
        return super.canKeepCodec(ccodecInfo, oldFormat, newFormat);
    }

    @Override
    public boolean shouldUseDummySurface(MediaCodecInfo codecInfo) {
        // 0 defers to the base class, 2 never uses a dummy surface and any other value always
        // does.
        switch (PlayerSDK.DUMMY_SURFACE_MODE){
            case 0:
                return super.shouldUseDummySurface(codecInfo);
            case 2:
                return false;
            default:
                return true;
        }
    }


    @Override
    public CodecMaxValues getCodecMaxValues(MediaCodecInfo codecInfo, Format format, Format[] streamFormats) {
        CodecMaxValues codecMaxValues = super.getCodecMaxValues(codecInfo, format, streamFormats);
        // Only the input size is dropped; width and height from the base class are kept.
        if (PlayerSDK.FORCE_VIDEO_CODEC_MAX_INPUT_SIZE_UNKNOWN) {
            codecMaxValues = new CodecMaxValues(codecMaxValues.width, codecMaxValues.height, Format.NO_VALUE);
        }
        return codecMaxValues;
    }

    @Override
    public MediaFormat getMediaFormat(Format format, String codecMimeType, CodecMaxValues codecMaxValues, float codecOperatingRate, boolean deviceNeedsNoPostProcessWorkaround, int tunnelingAudioSessionId){
        MediaFormat mediaFormat = super.getMediaFormat(format, codecMimeType, codecMaxValues, codecOperatingRate, deviceNeedsNoPostProcessWorkaround, tunnelingAudioSessionId);
        if (pushBlackScreen) {
            // Asks the codec to push blank buffers when it shuts down, so the surface does not
            // keep the last frame.
            mediaFormat.setInteger("push-blank-buffers-on-shutdown", 1);
        }
        Log.i("VideoTrackRenderer", "Media Format use to configure codec: " + mediaFormat.toString());
        return mediaFormat;
    }

    /**
     * Returns maxNumRefFrames of the first SPS found, scanning initialization data entries in
     * order. Returns -1 for a null format, empty initialization data or no SPS.
     */
    public final int getMaxReferenceFrames(Format format) {
        if (format != null && format.initializationData != null && format.initializationData.size() != 0) {
            Iterator f = format.initializationData.iterator();

            while (f.hasNext()) {
                byte[] data = (byte[]) f.next();
                int size = data.length;
                boolean[] scratchEscapeFlags = new boolean[3];
                int position = 0;

                while (true) {
                    int firstOffset = NalUnitUtil.findNalUnit(data, position, size, scratchEscapeFlags);
                    // findNalUnit returns the limit when no further start code exists in this
                    // entry.
                    if (firstOffset == size) {
                        break;
                    }

                    if (NalUnitUtil.getNalUnitType(data, firstOffset) == NalUnitUtil.NAL_UNIT_TYPE_SPS) {
                        NalUnitUtil.SpsData seqParameterSet = NalUnitUtil.parseSpsNalUnit(data, firstOffset + 3 /* three byte NAL unit prefix */, size);
                        return seqParameterSet.maxNumRefFrames;
                    }

                    // Moving past the start code prevents finding the same NAL unit again.
                    position = firstOffset + 3;
                }
            }
        }

        return -1;
    }
}
