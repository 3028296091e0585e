package com.branovex.android.views;

import com.branovex.android.player.PlayerViewPlugin;

/**
 * Marker class for custom implementations of subtitles components.
 */
public abstract class SubtitlesViewComponent extends PlayerViewPlugin.SingleViewPlayerViewComponent {

}
