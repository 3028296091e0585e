/*
 * Turns a category page type into display text by passing the injected Context to the type's title
 * extension.
 */
package dk.tv2.tv2play.ui.categories

import android.content.Context
import dk.tv2.play.data.page.CategoryPageType
import dk.tv2.tv2play.apollo.entity.page.title
import javax.inject.Inject

class CategoryTitleProvider @Inject constructor(
    private val context: Context,
) {
    fun getTitle(type: CategoryPageType): String = type.title(context)
}
