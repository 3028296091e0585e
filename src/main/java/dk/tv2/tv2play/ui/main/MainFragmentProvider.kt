/*
 * Maps a main navigation id to a newly created fragment for that screen, using the private factory
 * functions below.
 */
package dk.tv2.tv2play.ui.main

import androidx.fragment.app.Fragment

import dk.tv2.tv2play.ui.explore.SearchFragment
import dk.tv2.tv2play.ui.home.HomeFragment
import dk.tv2.tv2play.ui.kids.KidsFragment
import dk.tv2.tv2play.ui.live.LiveFragment
import dk.tv2.tv2play.ui.mypage.MyPageFragment

object MainFragmentProvider {
    /**
     * Each call builds a new fragment through newInstance, so callers own the result. Any id not
     * listed here falls back to the home fragment instead of failing.
     */
    fun provideFragmentForId(id: String): Fragment = when (id) {
            ID_HOME -> provideHomeFragment()
            ID_LIVE -> provideLiveFragment()
            ID_SEARCH -> provideSearchFragment()
            // The profile id opens MyPageFragment.
            ID_PROFILE -> provideMyPageFragment()
            ID_KIDS -> provideKidsFragment()
            else -> provideHomeFragment()
        }

    private fun provideHomeFragment(): Fragment = HomeFragment.newInstance()

    private fun provideLiveFragment(): Fragment = LiveFragment.newInstance()

    private fun provideSearchFragment(): Fragment = SearchFragment.newInstance()

    private fun provideMyPageFragment(): Fragment = MyPageFragment.newInstance()

    private fun provideKidsFragment(): Fragment = KidsFragment.newInstance()
}
