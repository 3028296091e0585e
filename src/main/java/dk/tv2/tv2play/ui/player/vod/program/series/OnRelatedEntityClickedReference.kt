/*
 * Exposes a model's onRelatedEntityClicked as a two-argument function of an Entity and its index,
 * so a related-content list can forward taps to the model.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import dk.tv2.play.data.entity.Entity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnRelatedEntityClickedReference(receiver: SeriesInfoViewModel.InitializedSeriesInfoModel) :
    FunctionReferenceImpl(
        2,
        receiver,
        SeriesInfoViewModel.InitializedSeriesInfoModel::class.java,
        "onRelatedEntityClicked",
        "onRelatedEntityClicked(Ldk/tv2/play/data/entity/Entity;I)V",
        0
    ),
    Function2<Entity, Int, Any?> {
    /**
     * Entity and index pass through unchanged, in the target's order.
     */
    override operator fun invoke(entity: Entity, index: Int) {
        (receiver as SeriesInfoViewModel.InitializedSeriesInfoModel).onRelatedEntityClicked(entity, index)
    }
}
