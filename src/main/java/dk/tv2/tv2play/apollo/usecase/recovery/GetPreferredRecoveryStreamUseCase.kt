/*
 * Picks a broadcast's first DASH stream, matching the format case-insensitively, and falls back to
 * its first stream.
 */
package dk.tv2.tv2play.apollo.usecase.recovery

class GetPreferredRecoveryStreamUseCase {

    fun getPreferredStream(broadcast: RecoveryBroadcast): RecoveryBroadcast.RecoveryStream? {
        val stream = broadcast.streams.firstOrNull { it.format.equals(PREFERRED_STREAM_FORMAT, true) }

        // Returns null only when the broadcast's streams list is empty.
        return stream ?: broadcast.streams.firstOrNull()
    }

    companion object {
        private const val PREFERRED_STREAM_FORMAT = "DASH"
    }
}
