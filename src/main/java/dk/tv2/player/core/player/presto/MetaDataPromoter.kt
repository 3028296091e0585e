/*
 * Forwards player metadata to registered app-level listeners and holds batches back while the
 * player buffers. As a Player.Listener it receives onBufferingStarted and onBufferingFinished,
 * which toggle the shared isBuffering flag. Finishing replays the queued batches in arrival order
 * and then empties the queue.
 */
package dk.tv2.player.core.player.presto

import com.branovex.android.player.MetadataListener
import com.google.android.exoplayer2.metadata.Metadata

import dk.tv2.player.core.player.Player
import dk.tv2.player.core.utils.extension.register

internal class MetaDataPromoter : MetadataListener, Player.Listener {

    private val listeners = mutableListOf<Player.MetaDataListener>()
    private val pendingMetaData: MutableList<List<Metadata.Entry>> = mutableListOf()
    private var isBuffering: Boolean = false

    // Metadata arriving while buffering is held back until buffering finishes
    override fun onMetadata(metadata: List<Metadata.Entry>) {
        if (isBuffering) {
            pendingMetaData.add(metadata)
        } else {
            listeners.forEach { it.onMetadata(metadata) }
        }
    }

    override fun onBufferingStarted() {
        isBuffering = true
    }

    override fun onBufferingFinished() {
        // The flag must be cleared before the replay, or onMetadata would add each batch back into
        // the list being iterated.
        isBuffering = false
        pendingMetaData.forEach { onMetadata(it) }
        pendingMetaData.clear()
    }

    fun addListener(listener: Player.MetaDataListener) = listeners.register(listener)

    fun removeListener(listener: Player.MetaDataListener) {
        listeners.remove(listener)
    }
}
