@file:JvmName("CategoryPageTypeKt")

package dk.tv2.tv2play.apollo.entity.page

import android.content.Context

import dk.tv2.play.data.page.CategoryPageType
import dk.tv2.tv2play.R

/**
 * Gets the title of a [CategoryPageType]
 *
 * @return the title for the given [CategoryPageType]
 */
fun CategoryPageType.title(context: Context): String = when (this) {
    // The when has no else, so a new CategoryPageType value fails to compile until it gets a
    // title.
    CategoryPageType.POPULAR -> context.getString(R.string.sort_type_popular)
    CategoryPageType.ALPHABETICAL -> context.getString(R.string.sort_type_alphabetical)
}
