package dk.tv2.tv2play.utils.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import dk.tv2.tv2play.ui.main.tab.TabParentFragment
import dk.tv2.tv2play.ui.more.SeeMoreFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig

/**
 * A base implementation of [Fragment] that automatically configures the toolbar according to
 * [ToolbarConfig].
 *
 * To configure the toolbar override [getToolbarConfig]. If certain aspects of the toolbar should
 * be changed at certain points call [applyToolbarConfig]. To open another fragment use [openFragment].
 *
 * [BaseChildFragment] also implements [HandlesBack].
 */
abstract class BaseChildFragment<B : ViewBinding> : BaseFragment<B>(), HandlesBack {

    /**
     * A null from getToolbarConfig skips toolbar setup entirely; the default returns a fresh
     * ToolbarConfig, so the toolbar is configured unless a subclass opts out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbarConfig()?.let {
            applyToolbarConfig(toolbarConfig = it)
        }
    }

    fun applyToolbarConfig(toolbarConfig: ToolbarConfig) {
        // The config is dropped when the hosting activity is not a ToolbarViewHolder.
        val toolbarViewHolder = requireActivity() as? ToolbarViewHolder ?: return
        toolbarViewHolder.applyToolbarConfig(toolbarConfig)
    }

    /**
     * Hands the fragment up the parent chain until a TabParentFragment opens it; with neither
     * parent type, nothing happens.
     */
    fun openFragment(fragment: Fragment) {
        val tabParentFragment = parentFragment as? TabParentFragment
        val baseChildFragment = parentFragment as? BaseChildFragment<*>

        when {
            tabParentFragment != null -> tabParentFragment.openFragment(fragment)
            baseChildFragment != null -> baseChildFragment.openFragment(fragment)
        }
    }

    open fun showSeeMoreFragment(structureId: String, structureTitle: String, icIdData: IcIdData) {
        openFragment(
            SeeMoreFragment.newInstance(
                structureId,
                structureTitle,
                icIdData,
            )
        )
    }

    open fun getToolbarConfig(): ToolbarConfig? = ToolbarConfig()

    /**
     * Returning false leaves the back press unconsumed.
     */
    override fun handleBack(): Boolean = false
    open fun scrollToTop() {}
}
