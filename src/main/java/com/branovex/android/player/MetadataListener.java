package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * A listener for receiving metadata.
 */
public interface MetadataListener {
    /**
     * Called when new metadata is available.
     *
     * @param metadata a list of the metadata items in the {@link com.google.android.exoplayer2.metadata.Metadata}.
     */
    void onMetadata(List<Metadata.Entry> metadata);
}
