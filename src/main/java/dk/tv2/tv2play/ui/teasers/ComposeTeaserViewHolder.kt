/*
 * Base Compose holder that completes the analytics data before handing the entity to the
 * subclass's bind. It keeps both for later reads and lets subclasses override updateTeaser.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import java.util.Locale

@StabilityInferred(parameters = 0)
abstract class ComposeTeaserViewHolder(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    lateinit var entity: Entity
    lateinit var icIdData: IcIdData

    fun bindTeaser(entity: Entity, icIdData: IcIdData) {
        this.icIdData = icIdData
        // An entityNumber of -1 means no position was supplied, so the holder's absolute adapter
        // position is used.
        this.icIdData.entityNumber = 
            if (icIdData.entityNumber == -1) {
                absoluteAdapterPosition
            } else {
                icIdData.entityNumber
            }

        this.icIdData.teaserType =
            if (icIdData.teaserType.isEmpty() || icIdData.teaserType == "page") {
                entity.common.type.rawValue.lowercase(Locale.getDefault())
            } else {
                icIdData.teaserType
            }
        this.icIdData.presentationTitle = entity.common.presentationTitle
        this.entity = entity
        // The subclass bind runs last, so entity and icIdData are already set when it reads them.
        bind(entity)
    }

    abstract fun bind(entity: Entity)

    open fun updateTeaser() {

    }
}
