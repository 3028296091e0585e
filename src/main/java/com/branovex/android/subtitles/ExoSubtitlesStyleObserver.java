package com.branovex.android.subtitles;

import com.branovex.subtitles.presentation.SubtitlesStyle;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * Observer that wraps given {@link SubtitleView} and causes it to change its style whenever new style is set.
 */
public class ExoSubtitlesStyleObserver implements SubtitlesStyleObserver {
    public final SubtitleView view;

    /**
     * The wrapped view is fixed for the whole life of the observer.
     */
    public ExoSubtitlesStyleObserver(SubtitleView view) {
        this.view = view;
    }

    @Override
    public void onStyleChange(final SubtitlesStyle style) {
        CaptionStyleCompat captionStyle;
        // A null style resets the view to the library default instead of keeping the previous
        // style.
        if (style != null) {
            captionStyle = new CaptionStyleCompat(style.foregroundColor, style.backgroundColor, style.windowColor, style.edgeType, style.edgeColor, style.typeface);
        } else {
            captionStyle = CaptionStyleCompat.DEFAULT;
        }
        view.setStyle(captionStyle);
    }
}
