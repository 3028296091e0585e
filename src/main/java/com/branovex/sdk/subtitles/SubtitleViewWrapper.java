/*
 * A transparent FrameLayout that exposes a SubtitlesView through its public view field. Both
 * constructors run init, so the transparent background applies whichever constructor builds it.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.branovex.sdk.base.subtitles.SubtitlesView;

public class SubtitleViewWrapper extends FrameLayout {

    public SubtitlesView view;

    public SubtitleViewWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubtitleViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Make the subtitle container transparent.
        this.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Returns the view field as it is, which may be null.
     */
    @Nullable
    public SubtitlesView getSubtitlesView() {
        return view;
    }
}
