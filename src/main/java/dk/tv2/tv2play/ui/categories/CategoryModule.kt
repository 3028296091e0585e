/*
 * Gives Dagger a CategoryTitleProvider built from the Context that the graph already supplies.
 */
package dk.tv2.tv2play.ui.categories

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
object CategoryModule {
    @Provides
    fun provideCategoryTitleProvider(
        context: Context,
    ): CategoryTitleProvider = CategoryTitleProvider(context)
}
