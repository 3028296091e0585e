/*
 * Two kinds of category page, POPULAR or ALPHABETICAL, carried by each CategoryPage.
 */
package dk.tv2.play.data.page

enum class CategoryPageType{
    POPULAR, ALPHABETICAL
}
