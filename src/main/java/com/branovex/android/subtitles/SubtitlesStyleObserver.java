package com.branovex.android.subtitles;

import com.branovex.subtitles.presentation.SubtitlesStyle;

/**
 * Applies the subtitle style that the user chose to a subtitle renderer or view.
 */
public interface SubtitlesStyleObserver {

    void onStyleChange(SubtitlesStyle style);
}
