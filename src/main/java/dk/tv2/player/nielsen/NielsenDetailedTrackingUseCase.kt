/*
 * Fetches tracking entries for a guid through the Apollo client wrapper, and can stretch preroll
 * ad entries so each one ends where the next entry begins. adjustPrerollStop builds a new list of
 * the same length and order and leaves the input list untouched.
 */
package dk.tv2.player.nielsen

import com.google.gson.JsonParser
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.apollo.data.DetailedNielsen
import io.reactivex.rxjava3.core.Single

class NielsenDetailedTrackingUseCase(private val apolloClient: ApolloClientWrapper) {

    fun getTrackingData(guid: String): Single<List<DetailedNielsen>> =
        apolloClient.getDetailedNielsenTracking(guid)

    fun adjustPrerollStop(data: List<DetailedNielsen>): List<DetailedNielsen> {
        val processedData = mutableListOf<DetailedNielsen>()
        data.mapIndexed { i, item ->
            if (item.ad && i + 1 < data.size) {
                try {
                    val jsonObj = JsonParser().parse(item.trackingObject).asJsonObject
                    if (jsonObj.get(JSON_PREROLL_FIELD).asString == JSON_PREROLL_VALUE) {
                        // For example, a preroll entry with start 0 and stop 10, followed by an
                        // entry starting at 15, gets stop 15.
                        val nextItemStart = data[i + 1].start
                        processedData.add(item.copy(stop = nextItemStart))
                    } else {
                        processedData.add(item)
                    }
                } catch (e: Exception) {
                    processedData.add(item)
                }
            } else {
                processedData.add(item)
            }
        }

        return processedData
    }


    companion object {
        private const val JSON_PREROLL_FIELD = "type"
        private const val JSON_PREROLL_VALUE = "preroll"
    }
}
