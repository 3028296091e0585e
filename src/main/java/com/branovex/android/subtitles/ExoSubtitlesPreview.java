/*
 * Previews subtitle styling with one fixed caption in an ExoPlayer SubtitleView. getView builds
 * the view lazily and shows the stored text as a single cue. setText updates that text and re-sets
 * the cue once the view exists. onStyleChange copies a SubtitlesStyle's colors, edge and typeface
 * into a CaptionStyleCompat for the view, so getView must be called before any style change.
 */
package com.branovex.android.subtitles;

import android.content.Context;
import android.view.View;

import com.branovex.subtitles.presentation.SubtitlesStyle;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Collections;

/**
 * A simple wrapper over {@link SubtitleView} to implement a preview for SDK's internal subtitles styles.
 */
public class ExoSubtitlesPreview implements SubtitlesPreview {

    public SubtitleView view;

    public String text;

    public ExoSubtitlesPreview() {
        // The view does not exist yet, so this only stores the default text for getView.
        setText("Captions will look like this");
    }

    @Override
    public void onStyleChange(SubtitlesStyle style) {
        CaptionStyleCompat exoStyle = new CaptionStyleCompat(style.foregroundColor, style.backgroundColor, style.windowColor,
                style.edgeType, style.edgeColor, style.typeface);
        view.setStyle(exoStyle);
    }

    @Override
    public View getView(Context context) {
        if (view == null) {
            view = new SubtitleView(context);
            view.setCues(Collections.singletonList(new Cue(text)));
        }
        return view;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        if (view != null) {
            view.setCues(Collections.singletonList(new Cue(this.text)));
        }
    }
}
