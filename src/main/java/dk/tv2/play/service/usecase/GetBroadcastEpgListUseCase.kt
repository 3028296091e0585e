/*
 * Coroutine wrapper that forwards a guid and date to PlayService's EPG list call and returns its
 * result unchanged.
 */
package dk.tv2.play.service.usecase

import dk.tv2.play.service.PlayService
import javax.inject.Inject

class GetBroadcastEpgListUseCase @Inject constructor(private val playService: PlayService) {

    suspend fun getBroadcastEpgList(guid: String, date: String) =
        playService.getEpgList(
            guid = guid,
            date = date
        )
}
