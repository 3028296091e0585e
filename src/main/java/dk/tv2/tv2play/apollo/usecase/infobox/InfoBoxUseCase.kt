/*
 * Fetches the info box through the Apollo client and returns InfoBox.EMPTY when the request fails,
 * the box has no id, or storage says it should not be shown.
 */
package dk.tv2.tv2play.apollo.usecase.infobox

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.infobox.InfoBox
import dk.tv2.tv2play.utils.storage.InfoBoxStorage
import io.reactivex.rxjava3.core.Single

class InfoBoxUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val infoBoxStorage: InfoBoxStorage
) {

    fun getInfoBox(): Single<InfoBox> {
        return apolloClient
            .getInfoBox()
            .onErrorReturn { InfoBox.EMPTY }
            .flatMap {
                Single.just(filterInfoBox(it))
            }
    }

    /**
     * Returns an empty infobox if the infobox is not supposed to be shown based on storage
     */
    private fun filterInfoBox(infoBox: InfoBox): InfoBox {
        // A box without an id is dropped before storage is asked.
        return if (infoBox.id.isNotEmpty()) {
            if (infoBoxStorage.shouldShow(infoBox.id)) {
                infoBox
            } else {
                InfoBox.EMPTY
            }
        } else {
            InfoBox.EMPTY
        }
    }
}
