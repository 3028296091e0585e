/*
 * Builds category page content from the panels that PanelsUseCase returns for a path. Each method
 * keeps the panels for which hasData is true, narrows them by panel kind or structure type, and
 * reduces them to one panel, an entity list or a genre collection.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.client.QueryOptions
import dk.tv2.play.client.QuerySortType
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.Panel.EntitiesPanel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.apollo.mapper.entity.toGenreCollection
import dk.tv2.tv2play.utils.extensions.hasData
import io.reactivex.rxjava3.core.Single

class CategoryPageUseCase(
    private val panelsUseCase: PanelsUseCase,
) {
    /**
     * Returns the first panel with data that is not TILE_VIEW, in the order the sort type selects,
     * or Panel.EMPTY when none qualifies.
     */
    fun getPanelBySortType(path: String, sortType: QuerySortType): Single<Panel> {
        val order = QueryOptions.bySortType(sortType)
        return panelsUseCase.getPanels(path, queryOptions = order)
            .map { it.filter(Panel::hasData) }
            .map { it.filter { panel -> panel.structureType != StructureType.TILE_VIEW } }
            .map { it.firstOrNull() ?: Panel.EMPTY }
    }

    fun getPageEntitiesBySortType(
        path: String,
        sortType: QuerySortType,
        limit: Int,
        preferredEntityType: TeaserEntityType? = null,
    ): Single<List<Entity>> =
        panelsUseCase.getPanels(
            path,
            limit,
            limit,
            queryOptions = QueryOptions.bySortType(sortType),
        )
            .map { it.filter { panel: Panel -> panel.hasData() } }
            .map { it.filterIsInstance<EntitiesPanel>() }
            .map {
                // Nodes of all EntitiesPanels are joined in panel order. With preferredEntityType
                // set, each panel keeps only nodes whose common.type matches, so a panel with no
                // match adds nothing.
                it.map { panel ->
                    if (preferredEntityType != null) {
                        panel.entities.nodes.filter { it.common.type == preferredEntityType }
                    } else {
                        panel.entities.nodes
                    }
                }
            }
            .map { it.flatten() }

    /**
     * Only the first FILTER_PANEL with data becomes the result, built from its own structure type
     * and title. Later ones are dropped, and with none the result is an empty list.
     */
    fun getPanelsByChosen(path: String): Single<List<Panel>> {
        return panelsUseCase.getPanels(path)
            .map { it.filter { panel -> panel.hasData() } }
            .map { it.filterIsInstance<EntitiesPanel>() }
            .map { it.filter { panel -> panel.structureType == StructureType.FILTER_PANEL } }
            .map { it.map { item -> item.entities.nodes.toGenreCollection(item.structureType, item.title) } }
            .map { it.firstOrNull() ?: emptyList() }
    }
}
