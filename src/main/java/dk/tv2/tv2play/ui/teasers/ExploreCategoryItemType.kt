package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class ExploreCategoryItemType(
    private val items: List<EntityListItem>
): (Int) -> Any? {
    /**
     * Still reads items, so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        // All items share the default content type.
        return when(items[index]) {
            else -> null
        }
    }
}
