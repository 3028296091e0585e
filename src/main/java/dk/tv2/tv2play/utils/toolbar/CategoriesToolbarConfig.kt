/*
 * Toolbar categories switch and its callback; the defaults hide categories and do nothing.
 */
package dk.tv2.tv2play.utils.toolbar

data class CategoriesToolbarConfig(
    val showCategories: Boolean = false,
    val action: () -> Unit = {}
)
