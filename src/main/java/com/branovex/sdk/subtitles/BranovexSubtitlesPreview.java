/*
 * Shows a sample subtitle outside of playback in a SubtitlesView that is built lazily. setText
 * stores WebVTT text, and updateModel parses it with a fresh SubtitleParserHelper on the main
 * looper and draws it at time 0. getView creates the view once per instance. After that, every
 * size, text or style change re-parses or restyles the view and then invalidates it. Before
 * getView is called, setText only stores the text.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.branovex.android.subtitles.SubtitlesPreview;
import com.branovex.logutils.Log;
import com.branovex.sdk.base.subtitles.ImagePool;
import com.branovex.sdk.base.subtitles.SubtitleParserHelper;
import com.branovex.sdk.base.subtitles.SubtitlesView;
import com.branovex.subtitles.presentation.SubtitlesStyle;

public class BranovexSubtitlesPreview implements SubtitlesPreview {
    public SubtitlesView view;
    public String text;

    public BranovexSubtitlesPreview() {
    }

    @Override
    public View getView(Context context) {
        if (view == null) {
            // On each resize, the anonymous subclass passes the new size as the video dimensions
            // and re-runs the parse, so the cue layout follows the view's own size.
            view = new SubtitlesView(context) {
                @Override
                public void onSizeChanged(int w, int h, int oldw, int oldh) {
                    super.onSizeChanged(w, h, oldw, oldh);
                    setMeasuredVideoDimensions(w, h);
                    BranovexSubtitlesPreview.this.updateModel();
                    BranovexSubtitlesPreview.this.view.invalidate();
                }
            };
            view.setImagePool(new ImagePool());
        }
        return view;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        if (view != null) {
            updateModel();
            view.invalidate();
        }
    }

    public final void updateModel() {
        if (view == null) {
            return;
        }
        try {
            SubtitleParserHelper helper = new SubtitleParserHelper(Looper.getMainLooper(), null);
            helper.initializeWithWebvtt(text);
            view.setJNIHelper(helper);
            view.update(0);
        } catch (Exception e) {
            Log.e("SubtitlesPreview", "Error while parsing subtitle:"+e.getMessage(), e);
        }
    }


    @Override
    public void onStyleChange(SubtitlesStyle styles) {
        if (view != null) {
            view.onStyleChange(styles);
            view.invalidate();
        }
    }
}
