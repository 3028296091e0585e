/*
 * Turns a model's onLoadNextPage into a one-argument function of an Int offset, so paging code can
 * ask for the next page without holding the model.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnLoadNextPageReference(viewModel: SeriesInfoViewModel.InitializedSeriesInfoModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        SeriesInfoViewModel.InitializedSeriesInfoModel::class.java,
        "onLoadNextPage",
        "onLoadNextPage(I)V",
        0
    ),
    Function1<Int, Any?> {
    /**
     * The offset is handed on unchanged.
     */
    override operator fun invoke(offset: Int) {
        (receiver as SeriesInfoViewModel.InitializedSeriesInfoModel).onLoadNextPage(offset)
    }
}
