/*
 * Exposes a model's onLocalPlayClicked as a two-argument function of the tapped episode and its
 * index, so a list can forward local-play taps along with their position.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnLocalPlayClickedReference(receiver: SeriesInfoViewModel.InitializedSeriesInfoModel) :
    FunctionReferenceImpl(
        2,
        receiver,
        SeriesInfoViewModel.InitializedSeriesInfoModel::class.java,
        "onLocalPlayClicked",
        "onLocalPlayClicked(Ldk/tv2/tv2play/ui/player/fullscreen/related/RelatedEpisodeListItem;I)V",
        0
    ),
    Function2<RelatedEpisodeListItem, Int, Any?> {
    /**
     * Arguments keep the order of the target signature, episode first and index second.
     */
    override operator fun invoke(relatedEpisode: RelatedEpisodeListItem, index: Int) {
        (receiver as SeriesInfoViewModel.InitializedSeriesInfoModel).onLocalPlayClicked(relatedEpisode, index)
    }
}
