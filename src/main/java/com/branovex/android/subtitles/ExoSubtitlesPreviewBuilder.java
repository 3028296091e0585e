package com.branovex.android.subtitles;

/**
 * Builds the preview of the player's own (ExoPlayer) subtitle view.
 */
public class ExoSubtitlesPreviewBuilder implements SubtitlesPreviewBuilder {

    @Override
    public SubtitlesPreview build() {
        return new ExoSubtitlesPreview();
    }
}
