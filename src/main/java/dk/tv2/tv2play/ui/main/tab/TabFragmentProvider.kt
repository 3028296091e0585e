package dk.tv2.tv2play.ui.main.tab

/**
 * Used to cache the fragment instances.
 */
class TabFragmentProvider {

    private val mainFragments = mutableMapOf<String, TabParentFragment>()

    fun provideTabHomeFragment(): TabParentFragment {
        return provideTabFragment("home")
    }

    fun provideTabLiveFragment(): TabParentFragment {
        return provideTabFragment("live")
    }

    fun provideTabExploreFragment(): TabParentFragment {
        return provideTabFragment("search")
    }

    fun provideTabMyPageFragment(): TabParentFragment {
        return provideTabFragment("profile")
    }

    fun provideTabKidsFragment(): TabParentFragment {
        return provideTabFragment("kids")
    }

    private fun provideTabFragment(id: String): TabParentFragment {
        // Each id maps to one fragment for this provider's lifetime: the first request creates and
        // stores it, and later requests return that same instance.
        return mainFragments[id] ?: createTabFragment(id).also { mainFragments[id] = it }
    }

    private fun createTabFragment(id: String): TabParentFragment {
        return TabParentFragment.newInstance(id)
    }
}
