package dk.tv2.player.downloader.utils.mapper

import dk.tv2.player.downloader.model.DownloadState
import dk.tv2.player.downloader.utils.mapper.PrestoDownloadStateToTv2DownloadStateMapper.mapToTv2DownloadState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A download's state as the app shows it, from the codes the player SDK's download handler writes:
 * queued, downloading, failed, finished, and its default idle state.
 */
class DownloadStateTest {

    @Test
    fun sdkStateCodesMapToDownloadStates() {
        assertEquals(
            listOf(
                DownloadState.STATE_QUEUED,
                DownloadState.STATE_LOADING,
                DownloadState.STATE_ERROR,
                DownloadState.STATE_DONE,
                DownloadState.STATE_IDLE,
                DownloadState.STATE_IDLE,
            ),
            listOf(0, 1, 2, 3, 4, -1).map { it.mapToTv2DownloadState() }
        )
    }
}
