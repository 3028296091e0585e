/*
 * Hosts a stack of child fragments inside one tab. On first view creation it opens the root
 * fragment chosen from its identifier argument, and later screens are pushed with openFragment.
 * Back presses and tab reselection pop that stack. Pause and resume calls go to the current child
 * if it is a BaseChildFragment or BaseComposeFragment. Back handling posts a request through
 * TabParentViewModel, and the popBackStack observer set up here performs the pop.
 */
package dk.tv2.tv2play.ui.main.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.main.MainFragmentProvider
import dk.tv2.tv2play.ui.settings.SettingsFragment
import dk.tv2.tv2play.utils.base.BaseChildFragment
import dk.tv2.tv2play.utils.base.BaseComposeFragment
import dk.tv2.tv2play.utils.base.HandlesBack
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig

/**
 * Fragment that can host and show child fragments.
 * It will be used as one of the main fragments in the bottom navigation bar.
 * Reselecting a bottom navigation item pops the child back stack, or scrolls the child fragment to the top.
 */
@AndroidEntryPoint
class TabParentFragment : Hilt_TabParentFragment(), HandlesBack {

    private val viewModel: TabParentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_tab_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips when the container already holds a child, such as one restored by the child
        // fragment manager, so the root is not opened over it.
        if (currentFragment == null) {
            openFragment(
                fragment = MainFragmentProvider.provideFragmentForId(mainFragmentIdentifier),
                addToBackStack = false,
            )
        }

        // popBackStackImmediate pops synchronously when the event arrives.
        viewModel.popBackStack.observe(viewLifecycleOwner) { childFragmentManager.popBackStackImmediate() }
    }

    val mainFragmentIdentifier: String
        get() {
            val args = requireArguments()
            // Falls back to an empty string when the key is missing; requireArguments throws if no
            // arguments were set at all.
            return args.getString(KEY_IDENTIFIER, "")
        }

    fun openFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        // The outgoing child is paused before the replace is committed.
        pauseCurrentFragment()

        val transaction = childFragmentManager.beginTransaction()
        // The class name is used as both back stack name and fragment tag, so two fragments of one
        // class share a tag.
        val tag = fragment.javaClass.name
        if (addToBackStack) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            ).addToBackStack(tag)
        }
        // Without the back stack branch there is no animation and no way back; the root is opened
        // this way.
        transaction.replace(R.id.childLayout, fragment, tag)
            .commit()
    }

    fun onFragmentResumed() {
        val currentChild = currentFragment as? BaseChildFragment
        currentChild?.onViewResumed()

        val currentCompose = currentFragment as? BaseComposeFragment
        currentCompose?.onTabViewResumed()
    }

    fun onFragmentPaused() {
        pauseCurrentFragment()
    }

    private fun pauseCurrentFragment() {
        // Only notifies when the child has a view, so a child whose view does not exist is not
        // paused.
        currentFragment?.view?.let {
            val currentChild = currentFragment as? BaseChildFragment
            currentChild?.onViewPaused()

            val currentCompose = currentFragment as? BaseComposeFragment
            currentCompose?.onViewPaused()
        }
    }

    fun onTabReselected() {
        // With entries, reselecting goes back one level; only on the bottom screen does it scroll
        // to the top.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            val currentChild = currentFragment as? BaseChildFragment
            currentChild?.scrollToTop()
            val currentCompose = currentFragment as? BaseComposeFragment
            currentCompose?.scrollToTop()
        }
    }

    private val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.childLayout)

    override fun handleBack(): Boolean {
        // The first visible child gets the first chance to consume back; first throws if no child
        // is visible.
        childFragmentManager
            .fragments
            .first { fragment -> fragment.isVisible }
            .let { visibleFragment ->
                if (visibleFragment is HandlesBack && visibleFragment.handleBack()) {
                    return true
                }

                if (childFragmentManager.backStackEntryCount > 0) {
                    // Returns true at once, while the pop itself runs later in the popBackStack
                    // observer.
                    viewModel.onPopBackStack()
                    return true
                }
                return false
            }
    }

    /**
     * The types are tried in this order, and a default ToolbarConfig is used if the child is none
     * of them.
     */
    val toolbarConfig: ToolbarConfig
        get() = (currentFragment as? BaseChildFragment)?.toolbarConfig
            ?: (currentFragment as? BaseComposeFragment)?.toolbarConfig
            ?: (currentFragment as? SettingsFragment)?.toolbarConfig
            ?: ToolbarConfig()

    companion object {
        private const val KEY_IDENTIFIER = "key.identifier"

        // Puts the identifier in arguments so it can be read back by mainFragmentIdentifier after
        // recreation.
        fun newInstance(mainFragmentIdentifier: String): TabParentFragment {
            val fragment = TabParentFragment()
            val args = Bundle()
            args.putString(KEY_IDENTIFIER, mainFragmentIdentifier)
            fragment.arguments = args
            return fragment
        }
    }
}
