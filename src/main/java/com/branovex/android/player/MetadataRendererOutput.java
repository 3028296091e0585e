/*
 * Receives metadata from ExoPlayer's metadata renderer, copies its entries into a list and passes
 * them to the controller's player listeners.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MetadataRendererOutput implements MetadataOutput {
    /**
     * Held weakly so this output does not keep a discarded controller reachable; metadata arriving
     * after the controller is collected is dropped.
     */
    public WeakReference<PlayerController> playerControllerRef;

    public MetadataRendererOutput(PlayerController playerController) {
        this.playerControllerRef = new WeakReference<>(playerController);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        PlayerController playerController = playerControllerRef.get();
        if (playerController != null && metadata != null) {
            List<Metadata.Entry> entries = new ArrayList<>();
            for (int i = 0; i < metadata.length(); i++) {
                entries.add(metadata.get(i));
            }
            // A Metadata object with no entries produces no listener callback.
            if (!entries.isEmpty()) {
                playerController.getPlayerListeners().fireMetadata(entries);
            }
        }
    }
}
