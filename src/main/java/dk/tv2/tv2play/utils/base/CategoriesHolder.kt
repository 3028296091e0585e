/*
 * Contract for a component that can be asked to show categories.
 */
package dk.tv2.tv2play.utils.base

interface CategoriesHolder {
    fun showCategories()
}
