/*
 * Holds one static helper that reads the provider of a given timeline manager.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.source.MediaSourceFactory;

public class PlayerPluginUtils {
    public static void setInitialPositionProvider(final TimelineManager timelineManager,
                                                  MediaSourceFactory mediaSourceFactory)
    {
        timelineManager.getProvider();
    }
}
