package com.branovex.android.subtitles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;
import com.branovex.subtitles.presentation.SubtitlesStyle;

/**
 * Generic Subtitles preview view that will display Subtitles with default/custom styling.
 *
 * The preview text can be changed with {@link #setText(String)}.
 * The realization of this view is provided by {@link com.branovex.android.PlayerSDK#SUBTITLE_PREVIEW_BUILDER}.
 */
public class SubtitlesPreviewView extends FrameLayout {

    public final SubtitlesPreview subtitlesPreview;

    public SubtitlesPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitlesPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Replaces any layout params on this view with match-parent in both directions.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);

        // The builder is read only once, here, so setting it later does not affect views that
        // already exist.
        SubtitlesPreviewBuilder previewBuilder = PlayerSDK.SUBTITLE_PREVIEW_BUILDER;
        if (previewBuilder != null) {
            subtitlesPreview = previewBuilder.build();
            // The preview fills the frame and is inserted at index 0, behind any children added
            // later.
            addView(subtitlesPreview.getView(context), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

            // Set the default subtitle text of the preview.
            subtitlesPreview.setText("Captions will look like this");
        } else {
            // Without a builder the field stays null and both setters below do nothing.
            subtitlesPreview = null;
        }
    }

    /**
     * @param style the new {@link SubtitlesStyle} that will be applied onto subtitles preview. Will have no effect if {@link com.branovex.android.PlayerSDK#SUBTITLE_PREVIEW_BUILDER} is not set.
     */
    public void setSubtitlesStyle(@NonNull SubtitlesStyle style) {
        if (subtitlesPreview != null) {
            subtitlesPreview.onStyleChange(style);
        }
    }

    /**
     * @param text sets the preview text on the subtitles. Will have no effect if {@link com.branovex.android.PlayerSDK#SUBTITLE_PREVIEW_BUILDER} is not set.
     */
    public void setText(@NonNull String text) {
        if (subtitlesPreview != null) {
            subtitlesPreview.setText(text);
        }
    }
}
