/*
 * Supplies the localized movie entity label from app resources for use as a page title, shared as
 * a singleton.
 */
package dk.tv2.tv2play.utils.analytics.adobe.providers

import android.content.res.Resources

import dk.tv2.tv2play.R

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PageTitleProvider @Inject constructor(val resources: Resources) {
    fun getMoviePageTitle(): String {
        return resources.getString(R.string.entity_type_movie)
    }
}
