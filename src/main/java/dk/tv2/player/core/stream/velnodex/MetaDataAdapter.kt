/*
 * Collects timed-metadata fields from player metadata entries, builds one TimedMetadata from them
 * and pushes it to an event source that a live session reads once attachSession gives it that
 * source. The fields come either from ID3 binary frames or from comma-separated key=value pairs
 * inside event messages of the matching scheme. detachSession clears the source's listeners, so
 * later notifications reach nobody.
 */
package dk.tv2.player.core.stream.velnodex

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.velnodex.android.hls.analytic.SessionLive
import com.velnodex.hls.TimedMetadata
import com.velnodex.util.event.EventSourceImpl
import dk.tv2.player.core.player.Player
import java.util.Locale

class MetaDataAdapter(
    private val metadataSource: EventSourceImpl = EventSourceImpl()
) : Player.MetaDataListener {

    override fun onMetadata(metaData: List<Metadata.Entry>) {
        var mid: String? = null
        var seq: String? = null
        var type: String? = null
        var dur: String? = null
        var prg: String? = null

        // Fields gather across all entries of one call, and a later entry overwrites a value set
        // by an earlier one.
        for (entry in metaData) {

            if (entry is BinaryFrame) {
                when (entry.id) {
                    KEY_MID -> mid = String(entry.data, Charsets.UTF_8)
                    KEY_SEQ -> seq = String(entry.data, Charsets.UTF_8)
                    KEY_TYP -> type = String(entry.data, Charsets.UTF_8)
                    KEY_DUR -> dur = String(entry.data, Charsets.UTF_8)
                    KEY_PRG -> prg = String(entry.data, Charsets.UTF_8)
                }
            }

            // The scheme is compared ignoring case, so an upper-case variant also matches.
            if (entry is EventMessage && entry.schemeIdUri.equals(
                    SCHEMA, ignoreCase = true
                )
            ) {
                val payload = String(entry.messageData, Charsets.UTF_8)
                val params = payload.split(",")
                for (kvp in params) {
                    // For "ymid=abc,YSEQ=3" the keys are upper-cased to YMID and YSEQ and the
                    // values abc and 3 are kept as written; a pair without '=' is skipped, and
                    // "a=b=c" keeps only b.
                    val parts = kvp.split("=")
                    if (parts.size < 2) continue
                    when (parts[0].uppercase(Locale.getDefault())) {
                        KEY_MID -> mid = parts[1]
                        KEY_SEQ -> seq = parts[1]
                        KEY_TYP -> type = parts[1]
                        KEY_DUR -> dur = parts[1]
                        KEY_PRG -> prg = parts[1]
                    }
                }
            }
        }

        // The four-field record wins even when YPRG is also present; YPRG alone gives a record
        // with 0f, and anything less notifies nothing.
        val metadata: TimedMetadata? = when {
            mid != null && seq != null && type != null && dur != null ->{
                TimedMetadata.createFromMetadata(mid, seq, type, dur)
            }
            prg != null -> {
                TimedMetadata.createFromMetadata(prg, 0f)
            }
            else -> null
        }

        if (metadata != null) {
            metadataSource.notify(metadata)
        }
    }

    fun attachSession(session: SessionLive) {
        session.setTimedMetadataSource(metadataSource)
    }

    fun detachSession() {
        metadataSource.removeAllListeners()
    }

    companion object {
        private const val KEY_MID = "YMID"
        private const val KEY_SEQ = "YSEQ"
        private const val KEY_TYP = "YTYP"
        private const val KEY_DUR = "YDUR"
        private const val KEY_PRG = "YPRG"
        private const val SCHEMA = "urn:velnodex:a:id3:2016"
    }
}
