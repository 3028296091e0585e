package dk.tv2.tv2play.ui.player.radio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.offline.OfflineDialogFragment
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.error.ErrorDialog
import dk.tv2.tv2play.utils.error.entity.ErrorType
import dk.tv2.tv2play.utils.error.entity.TvPlayError

@AndroidEntryPoint
class RadioActivity : Hilt_RadioActivity() {
    /**
     * Use the [RadioPlayerViewModel] to access/manage radio player state data and effects.
     */
    private val viewModel: RadioPlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on the first onCreate, not on recreation with a saved state, and before the
        // content is set.
        if (savedInstanceState == null) {
            recreateActivityStack()
        }

        setContent {
            PlayTheme {
                Box(
                    modifier = Modifier.getAdaptivePaddings()
                ) {
                    RadioPlayerScreen(
                        viewModel
                    )
                }
            }
        }
        // Observing with this activity as owner delivers errors only while it is at least started.
        viewModel.error.observe(this, ::showError)
        viewModel.closeScreen.observe(this) { finish() }
    }

    /**
     * composed is needed because dimensionResource is composable and can only be read inside a
     * composition.
     */
    private fun Modifier.getAdaptivePaddings() = composed {
        if (ScreenConfiguration.isTablet()) {
            padding(
                horizontal = dimensionResource(R.dimen.player_sheet_margin_horizontal),
                vertical = dimensionResource(R.dimen.player_sheet_margin_vertical)
            )
        } else {
            // Phones get padding() with default arguments, which is zero on every side.
            padding()
        }
    }

    /**
     * Rebuilds the parent activity stack when this activity is the task root or up navigation
     * has to recreate the task, so back/up navigation leads to the parent activity.
     */
    private fun recreateActivityStack() {
        val upIntent = NavUtils.getParentActivityIntent(this)

        // Build the parent stack when up navigation needs a new task or this activity
        // is the root of its task.
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot)) {
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun showError(error: TvPlayError) {
        when (error.errorMessage.type) {
            ErrorType.OFFLINE -> {
                // The tag lets the fragment manager find this offline dialog again.
                OfflineDialogFragment().show(
                    supportFragmentManager,
                    "offline-error-dialog"
                )
            }
            else -> {
                ErrorDialog.showError(error, this)
            }
        }
    }

    override fun onPause() {
        // The view model is told about pause before super.onPause(), while the activity still
        // counts as resumed.
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The view model is cleaned up before super.onDestroy() tears down the activity.
        viewModel.onDestroyView()
        super.onDestroy()
    }

    companion object {
        private const val KEY_RADIO_GUID = "key.radio_guid"
        private const val KEY_RADIO_PACKAGE = "key.radio_package_name"

        /**
         * Start a radio activity for the given channel by using the guid.
         */
        fun start(context: Context, guid: String) {
            val intent = Intent(context, RadioActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
            // application context, which Android otherwise rejects with an exception.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(KEY_RADIO_GUID, guid)
            intent.putExtra(KEY_RADIO_PACKAGE, context.packageName)
            context.startActivity(intent)
        }

        /**
         * Get the [Intent] to start a radio activity for the given channel.
         */
        fun getIntent(context: Context, guid: String): Intent {
            val intent = Intent(context, RadioActivity::class.java)
            // Same intent as start(), but returned so the caller decides how to launch it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(KEY_RADIO_GUID, guid)
            intent.putExtra(KEY_RADIO_PACKAGE, context.packageName)
            return intent
        }
    }
}
