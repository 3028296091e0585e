/*
 * View-based teaser holder. bindTeaser completes the analytics data and calls bindTeaserLayout. A
 * click on the container passes the bound entity and data to onTeaserSelected, which by default
 * forwards them to the click listener.
 */
package dk.tv2.tv2play.ui.teasers

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import java.util.Locale

@StabilityInferred(parameters = 0)
abstract class TeaserViewHolder(
    private val onTeaserClickListener: (Entity, IcIdData) -> Unit,
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {

    private lateinit var icIdData: IcIdData
    lateinit var entity: Entity

    init {
        containerView.setOnClickListener {
            // A click before the first bindTeaser throws, since entity and icIdData are lateinit.
            onTeaserSelected(entity, icIdData)
        }
    }

    open fun onTeaserSelected(entity: Entity, icIdData: IcIdData) {
        onTeaserClickListener(entity, icIdData)
    }

    fun bindTeaser(entity: Entity, icIdData: IcIdData) {
        this.icIdData = icIdData
        this.icIdData.entityNumber =
            if (icIdData.entityNumber == -1) {
                adapterPosition
            } else {
                icIdData.entityNumber
            }
        // Unlike the Compose holder, only an empty type is replaced; "page" is kept as it is.
        this.icIdData.teaserType = icIdData.teaserType.ifEmpty {
            entity.common.type.rawValue.lowercase(Locale.getDefault())
        }
        this.icIdData.presentationTitle = entity.common.presentationTitle
        this.entity = entity
        bindTeaserLayout(entity)
    }

    abstract fun bindTeaserLayout(entity: Entity)

    open fun updateTime(currentTime: Long) {

    }
}
