/*
 * Shows cast playback controls in an activity of their own, with a subtitles sheet that can slide
 * up over them. start() launches it in a new task and adds a video GUID extra. onCreate locks the
 * orientation on phones, rebuilds the parent task stack on first creation, then sets
 * CastControlsContent as the Compose content. There, the subtitles button expands a bottom sheet
 * holding SubtitlesDialog, cancel or back hides the sheet, and close finishes the activity.
 */
package dk.tv2.tv2play.ui.cast

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.SubtitlesDialog
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CastControlsActivity : Hilt_CastControlsActivity() {

    @Composable
    fun CastControlsContent() {
        // skipHiddenState = false lets the sheet reach the Hidden state, which hide() needs. With
        // a 0 dp peek height, none of the sheet shows until it is expanded.
        val bottomSheetState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberStandardBottomSheetState(
                skipHiddenState = false
            )
        )
        // Expanding and hiding the sheet are suspend calls, so each handler launches them in this
        // scope.
        val coroutineScope = rememberCoroutineScope()

        // Back is caught only while the sheet is expanded. In any other sheet state, the default
        // back behaviour runs.
        BackHandler(bottomSheetState.bottomSheetState.currentValue == SheetValue.Expanded) {
            coroutineScope.launch { bottomSheetState.bottomSheetState.hide() }
        }

        // The scaffold and sheet containers paint no background of their own.
        BottomSheetScaffold(
            sheetContent = {
                SubtitlesDialog(
                    onCancelClicked = { coroutineScope.launch { bottomSheetState.bottomSheetState.hide() } }
                )
            },
            scaffoldState = bottomSheetState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = Color.Transparent,
            containerColor = Color.Transparent
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                CastControlsScreen(
                    onSubtitlesClicked = {
                        coroutineScope.launch { bottomSheetState.bottomSheetState.expand() }
                    },
                    onCloseClicked = { finish() }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones get portrait, except on API 26 exactly, where the orientation is left
        // unspecified. Tablets leave requestedOrientation untouched.
        if (!resources.getBoolean(R.bool.is_tablet)) {
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // start() opens this in a new task, so the parent stack is rebuilt first (on first creation
        // only) and leaving the screen returns to the parent.
        if (savedInstanceState == null) recreateActivityStack()
        setContent {
            PlayTheme {
                CastControlsContent()
            }
        }
    }

    /**
     * Rebuilds the parent task stack when this activity was opened outside of it or is the task root.
     */
    private fun recreateActivityStack() {
        val upIntent = NavUtils.getParentActivityIntent(this)
        // The stack is rebuilt only if a parent intent exists and the system says Up must recreate
        // the task, or nothing sits below this activity.
        val shouldRecreateTaskStack = upIntent != null &&
                (
                        NavUtils.shouldUpRecreateTask(this, upIntent)
                                ||
                                isTaskRoot  // CastControlsActivity is the root of the current task stack
                        )
        if (shouldRecreateTaskStack) {
            // Only the parent's ancestors and the parent are started, not this activity.
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent!!)
                .startActivities()
        }
    }

    companion object {
        const val KEY_VIDEO_GUID = "key.video_guid"

        /**
         * A non-Activity context can be passed because FLAG_ACTIVITY_NEW_TASK is set. The
         * assignment replaces any other flags.
         */
        fun start(context: Context, guid: String) {
            val intent = Intent(context, CastControlsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(KEY_VIDEO_GUID, guid)

            context.startActivity(intent)
        }
    }
}
