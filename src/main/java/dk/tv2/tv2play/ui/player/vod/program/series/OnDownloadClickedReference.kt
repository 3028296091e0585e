/*
 * Wraps onDownloadClicked of a given InitializedSeriesInfoModel as a one-argument function of an
 * episode item. An episode list can then report a download tap as a plain lambda, while the
 * reference still records the target method's name and signature.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnDownloadClickedReference(receiver: SeriesInfoViewModel.InitializedSeriesInfoModel) :
    FunctionReferenceImpl(
        1,
        receiver,
        SeriesInfoViewModel.InitializedSeriesInfoModel::class.java,
        "onDownloadClicked",
        "onDownloadClicked(Ldk/tv2/tv2play/ui/player/fullscreen/related/RelatedEpisodeListItem;)V",
        0
    ),
    Function1<RelatedEpisodeListItem, Any?> {
    /**
     * The receiver is always the model passed to the constructor, so the cast back to that type
     * holds.
     */
    override operator fun invoke(episodeItem: RelatedEpisodeListItem) {
        (receiver as SeriesInfoViewModel.InitializedSeriesInfoModel).onDownloadClicked(episodeItem)
    }
}
