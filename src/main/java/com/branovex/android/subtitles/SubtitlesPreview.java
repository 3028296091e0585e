package com.branovex.android.subtitles;

import android.content.Context;
import android.view.View;

/**
 * A view that shows a sample text in the current subtitle style (used by the subtitle settings).
 */
public interface SubtitlesPreview extends SubtitlesStyleObserver {

    View getView(Context context);

    void setText(String text);
}
