/*
 * Hosts the My Page Compose screen and turns the view model's event streams into navigation. In
 * onViewCreated each stream is bound to one action: opening another fragment, starting VOD or live
 * playback, or launching the profile activity. All profile launches share one result launcher, so
 * any of them that ends with RESULT_OK makes the view model change the current profile. Both a
 * lifecycle resume and a tab resume call the view model's resume hook.
 */
package dk.tv2.tv2play.ui.mypage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.favorites.FavoritesFragment
import dk.tv2.tv2play.ui.focus.FocusFragment
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.ui.profile.download.OfflineContentFragment
import dk.tv2.tv2play.ui.settings.SettingsFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.debug.DebugMenuFragment
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class MyPageFragment : HiltToolbarFragment() {
    /**
     * Scoped to this fragment, so the Compose screen and the event bindings below work with the
     * same instance.
     */
    private val viewModel: MyPageViewModel by viewModels()

    // Refreshes the current profile when the profile screen finishes with RESULT_OK
    private val profilesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.changeCurrentProfile()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle ends, so it does not outlive the
            // view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    MyPageScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These bindings are made here, once a view exists, because they drive UI navigation.
        viewModel.error.onResult(::showError)
        viewModel.showSettings.onResult {
            openFragment(SettingsFragment.newInstance())
        }
        // Only the first two parts of the event are used; they are passed to playVod as a pair and
        // the third is dropped.
        viewModel.vodDetails.onResult { (entity, info, _) ->
            playVod(entity to info)
        }
        viewModel.epgDetails.onResult(::playLive)
        viewModel.showDownloads.onResult {
            openFragment(OfflineContentFragment.newInstance())
        }
        viewModel.seeMorePage.onResult { (title, urn, icIdData) ->
            showSeeMoreFragment(title, urn, icIdData)
        }
        viewModel.focusSeeMore.onResult { (urn, icIdData) ->
            openFragment(FocusFragment.newInstance(urn, icIdData))
        }
        viewModel.showFavorites.onResult {
            // Opens favourites with a fresh IcIdData, while the see-more and focus events pass on
            // the IcIdData they carry.
            openFragment(FavoritesFragment.newInstance(IcIdData()))
        }
        viewModel.showEditProfiles.onResult {
            showEditProfiles()
        }
        viewModel.changeCurrentProfile.onResult {
            changeCurrentProfile()
        }
        viewModel.showAddAdultProfile.onResult {
            // The flag is the isRestricted argument: false starts adding an adult profile, and
            // true (below) starts adding a child profile.
            showAddProfile(false)
        }
        viewModel.showAddChildProfile.onResult {
            showAddProfile(true)
        }
        viewModel.showDebugMenu.onResult {
            openFragment(DebugMenuFragment.newInstance())
        }
        viewModel.showProfileSelection.onResult {
            showSelectProfiles()
        }
    }

    override fun getToolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            title = getString(R.string.my_page_title_min_side),
            logoConfig = ToolbarLogoConfig(false),
            menuRes = 0
        )

    /**
     * The same view model call is made on tab resume, so a refresh happens both on a normal resume
     * and when the tab comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }

    override fun onTabViewResumed() {
        viewModel.onViewResumed()
    }

    /**
     * Editing and selecting both go through profilesLauncher, so both share the RESULT_OK
     * handling.
     */
    private fun showEditProfiles() =
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), isEditing = true))

    private fun showSelectProfiles() =
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), isEditing = false))

    /**
     * Casts the host activity, so this fragment must be hosted by MainActivity or the call throws
     * ClassCastException.
     */
    private fun changeCurrentProfile() =
        (requireActivity() as MainActivity).changeCurrentProfile()

    private fun showAddProfile(isRestricted: Boolean) =
        profilesLauncher.launch(
            ProfileActivity.getIntent(
                requireContext(),
                isNewProfile = true,
                isRestricted = isRestricted
            )
        )

    companion object {
        fun newInstance(): MyPageFragment =
            MyPageFragment()
    }
}
