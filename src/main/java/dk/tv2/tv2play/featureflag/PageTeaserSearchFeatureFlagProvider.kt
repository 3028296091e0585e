/*
 * Reports whether page teaser search is enabled by asking the shared feature flag provider about
 * one fixed flag name.
 */
package dk.tv2.tv2play.featureflag

import dk.tv2.play.featureflag.FeatureFlagProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PageTeaserSearchFeatureFlagProvider @Inject constructor() {

    fun isPageTeaserSearchEnabled(): Boolean {
        return FeatureFlagProvider.isFeatureEnabled(PAGE_TEASERS_SEARCH_FLAG)
    }

    companion object {
        private const val PAGE_TEASERS_SEARCH_FLAG = "enablePageTeasersSearch"
    }
}
