/*
 * Coroutine wrapper that forwards guids and a date to PlayService's live broadcast call, passing
 * the ConfigType as its type field.
 */
package dk.tv2.play.service.usecase

import dk.tv2.play.service.PlayService
import dk.tv2.play.service.model.ConfigType
import javax.inject.Inject

class GetLiveBroadcastListUseCase @Inject constructor(
    private val playService: PlayService
) {

    suspend fun getLiveBroadcastList(guid: List<String>, date: String, configType:ConfigType) =
        playService.getLiveBroadcastList(
            guid = guid,
            date = date,
            configType = configType.type
        )
}
