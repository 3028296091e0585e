/*
 * Debug listener that writes each player state change to the Android log. For metadata it logs
 * only emsg EventMessage entries, decoding their message bytes as UTF-8 text, and skips every
 * other entry type.
 */
package dk.tv2.player.core.player.presto

import android.util.Log

import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.MetadataListener
import com.branovex.android.player.PlayerController
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage

internal object PrestoLogger : AbstractPlayerListener(), MetadataListener {
    override fun onStateChanged(state: PlayerController.State) {
        Log.d("Yo", "State: " + state.name)
    }

    override fun onMetadata(metadata: MutableList<Metadata.Entry>) {
        metadata.forEach {
            if (it is EventMessage) {
                Log.d("Yo", "MetaData: " + String(it.messageData))
            }
        }
    }
}
