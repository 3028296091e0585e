/*
 * Lazily creates one TabParentFragment per tab identifier and caches it, so repeated calls for the
 * same tab return the same instance for as long as this provider lives. Each public method only
 * picks a tab's ID constant and passes it to a single cache lookup.
 */
package dk.tv2.tv2play.ui.main.tab

import dk.tv2.tv2play.ui.main.ID_HOME
import dk.tv2.tv2play.ui.main.ID_KIDS
import dk.tv2.tv2play.ui.main.ID_LIVE
import dk.tv2.tv2play.ui.main.ID_PROFILE
import dk.tv2.tv2play.ui.main.ID_SEARCH

/**
 * Used to cache the fragment instances.
 */
class TabFragmentProvider {

    private val mainFragments = mutableMapOf<String, TabParentFragment>()

    fun provideTabHomeFragment(): TabParentFragment {
        return provideTabFragment(ID_HOME)
    }

    fun provideTabLiveFragment(): TabParentFragment {
        return provideTabFragment(ID_LIVE)
    }

    fun provideTabExploreFragment(): TabParentFragment {
        return provideTabFragment(ID_SEARCH)
    }

    fun provideTabMyPageFragment(): TabParentFragment {
        return provideTabFragment(ID_PROFILE)
    }

    fun provideTabKidsFragment(): TabParentFragment {
        return provideTabFragment(ID_KIDS)
    }

    private fun provideTabFragment(id: String): TabParentFragment {
        // The cached fragment is returned if present; otherwise a new one is created and stored
        // first, so the next call with this id returns it.
        return mainFragments[id] ?: createTabFragment(id).also { mainFragments[id] = it }
    }

    private fun createTabFragment(id: String): TabParentFragment {
        return TabParentFragment.newInstance(id)
    }
}
