/*
 * Chooses the decoders ExoPlayer uses for a MIME type, narrowing the platform list to a preferred
 * codec when one is configured and, for video with filter 1, to decoders that support the given
 * format. setPreferredCodecInfos fills the preferences that getPreferredDecoderInfo reads, and
 * findCodecInfoByName matches those names against the platform list.
 */
package com.branovex.android.player;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Selects the MediaCodec decoders, honouring the preferred codec names
 */
public class DefaultMediaCodecSelector implements MediaCodecSelector {

    /**
     * Preferred codec names keyed by exact MIME type, consulted only when no generic video or
     * audio preference applies.
     */
    public HashMap<String, String> mimeTypeToPreferredCodecNameMap;
    public String preferredVideoCodecName;
    public String preferredAudioCodecName;
    /**
     * Value 1 turns on the per-format video filter in getDecoderInfos; other values leave the list
     * unfiltered.
     */
    public int videoCodecFilter = PlayerSDK.VIDEO_CODEC_FILTER;

    public void setVideoCodecFilter(int type) {
        this.videoCodecFilter = type;
    }

    /**
     * Replaces all preferences: entries with mimeType "video" or "audio" set the generic
     * preference for that kind (a later entry wins, a null name clears it), and any other MIME
     * type is stored in the map, or removed when its name is null. An empty list clears
     * everything; the list must be non-null.
     */
    public void setPreferredCodecInfos(List<MediaCodecInfo> codecInfos) {
        this.preferredVideoCodecName = null;
        this.preferredAudioCodecName = null;

        if (this.mimeTypeToPreferredCodecNameMap != null) {
            this.mimeTypeToPreferredCodecNameMap.clear();
        }

        if (!codecInfos.isEmpty()) {
            if (this.mimeTypeToPreferredCodecNameMap == null) {
                this.mimeTypeToPreferredCodecNameMap = new HashMap<>();
            }

            for (MediaCodecInfo codecInfo : codecInfos) {
                if ("video".equals(codecInfo.mimeType)) {
                    preferredVideoCodecName = codecInfo.codecName;
                } else if ("audio".equals(codecInfo.mimeType)) {
                    preferredAudioCodecName = codecInfo.codecName;
                } else {
                    if (codecInfo.codecName == null) {
                        this.mimeTypeToPreferredCodecNameMap.remove(codecInfo.mimeType);
                    } else {
                        this.mimeTypeToPreferredCodecNameMap.put(codecInfo.mimeType, codecInfo.codecName);
                    }
                }
            }
        }
    }

    /**
     * ExoPlayer asks without a format, so the format filter is left out; the video renderer asks
     * with its format (see ExtendedMediaCodecVideoTrackRenderer.getDecoderInfos).
     */
    @Override
    public List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        // With no format, the per-format filter never applies to calls through this path.
        return getDecoderInfos(mimeType, null, requiresSecureDecoder, requiresTunnelingDecoder);
    }

    public List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> getDecoderInfos(String mimeType, Format format, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        // Example: with preferred name abc.decoder and a platform list of three decoders including
        // it, the list shrinks to that one; filter 1 then keeps it only if it supports the format,
        // else the result is empty.
        List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> codecInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        if (codecInfos != null && !codecInfos.isEmpty()) {
            com.google.android.exoplayer2.mediacodec.MediaCodecInfo preferredCodecInfo = this.getPreferredDecoderInfo(codecInfos, mimeType);
            if (preferredCodecInfo != null) {
                // Arrays.asList gives a fixed-size list, so callers cannot add to it.
                codecInfos = Arrays.asList(new com.google.android.exoplayer2.mediacodec.MediaCodecInfo[]{preferredCodecInfo});
            }

            // Filter 1: keep only the decoders that support the format, when it is known
            if (MimeTypes.isVideo(mimeType) && videoCodecFilter == 1 && format != null) {
                List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> filteredList = new ArrayList<>();

                if (format != null) {
                    for (int i = 0; i < codecInfos.size(); i++) {
                        if (codecInfos.get(i).isCodecSupported(format)) {
                            filteredList.add(codecInfos.get(i));
                        }
                    }
                }
                codecInfos = filteredList;
            }
        }

        if (codecInfos == null || codecInfos.isEmpty()) {
            Log.w("MediaCodecSelector", "Not found codec for stream mimetype = " + mimeType + ", format = " + format + ", secure = " + requiresSecureDecoder);
        }

        // Never returns null; an empty list comes back after the warning.
        return codecInfos == null ? Collections.<com.google.android.exoplayer2.mediacodec.MediaCodecInfo>emptyList() : codecInfos;
    }

    /**
     * The decoder that only decrypts and passes the samples through.
     */
    public com.google.android.exoplayer2.mediacodec.MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecryptOnlyDecoderInfo();
    }

    /**
     * Order: the generic video name for video MIME types, else the generic audio name for audio,
     * else the map entry for the exact type. If that name is not in the list, a trailing .secure
     * is stripped and tried again, e.g. abc.decoder.secure falls back to abc.decoder; a name
     * starting with .secure is not stripped.
     */
    public final com.google.android.exoplayer2.mediacodec.MediaCodecInfo getPreferredDecoderInfo(List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> decoderInfos, String mimeType) {
        String preferredDecoderName = null;
        if (this.preferredVideoCodecName != null && MimeTypes.isVideo(mimeType)) {
            preferredDecoderName = this.preferredVideoCodecName;
        } else if (this.preferredAudioCodecName != null && MimeTypes.isAudio(mimeType)) {
            preferredDecoderName = this.preferredAudioCodecName;
        } else if (this.mimeTypeToPreferredCodecNameMap != null) {
            preferredDecoderName = this.mimeTypeToPreferredCodecNameMap.get(mimeType);
        }

        com.google.android.exoplayer2.mediacodec.MediaCodecInfo preferredCodecInfo = null;
        if (preferredDecoderName != null) {
            preferredCodecInfo = this.findCodecInfoByName(decoderInfos, preferredDecoderName);
            if (preferredCodecInfo == null) {
                int secureSuffixPos = preferredDecoderName.lastIndexOf(".secure");
                if (secureSuffixPos > 0) {
                    preferredCodecInfo = this.findCodecInfoByName(decoderInfos, preferredDecoderName.substring(0, secureSuffixPos));
                }
            }
        }

        Log.d("MediaCodecSelector", "Preferred decoder " + preferredDecoderName + ", mimetype " + mimeType + ", selected " + (preferredCodecInfo != null ? preferredCodecInfo.name : null));
        return preferredCodecInfo;
    }

    /**
     * Exact, case-sensitive match on the decoder name; the first match wins, and null means none.
     */
    public final com.google.android.exoplayer2.mediacodec.MediaCodecInfo findCodecInfoByName(List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> decoderInfos, String codecName) {
        for (com.google.android.exoplayer2.mediacodec.MediaCodecInfo decoderInfo : decoderInfos) {
            if (codecName.equals(decoderInfo.name)) {
                return decoderInfo;
            }
        }
        return null;
    }
}
