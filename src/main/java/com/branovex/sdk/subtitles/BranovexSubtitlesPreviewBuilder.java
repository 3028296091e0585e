package com.branovex.sdk.subtitles;

import com.branovex.android.subtitles.SubtitlesPreview;
import com.branovex.android.subtitles.SubtitlesPreviewBuilder;

/**
 * Builds the preview of the SDK's native subtitle renderer.
 */
public class BranovexSubtitlesPreviewBuilder implements SubtitlesPreviewBuilder {

    @Override
    public SubtitlesPreview build() {
        return new BranovexSubtitlesPreview();
    }
}
