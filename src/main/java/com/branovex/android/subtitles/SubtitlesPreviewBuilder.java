package com.branovex.android.subtitles;

/**
 * Makes the subtitle preview of the subtitle renderer in use (see PlayerSDK.SUBTITLE_PREVIEW_BUILDER).
 */
public interface SubtitlesPreviewBuilder {

    SubtitlesPreview build();
}
