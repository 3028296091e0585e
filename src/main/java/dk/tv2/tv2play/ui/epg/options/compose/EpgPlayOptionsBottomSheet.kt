/*
 * Builds the options sheet for one programme in the programme guide. It shows a header with logo,
 * time, title and an optional progress bar, an optional description, a set of action buttons, and
 * a close row. EpgPlayOptionsBottomSheet wraps a ModalBottomSheet and hands the sheet state, a
 * coroutine scope and every callback to EpgPlayOptionsContent. That function stacks the parts and
 * picks the buttons from state.epgPlayOptionsBottomSheetType. Reminder clicks pass through a
 * notification-permission gate before the caller's callback runs. The close row animates the sheet
 * away and only then reports dismissal.
 */
package dk.tv2.tv2play.ui.epg.options.compose

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.extensions.showNotificationPermissionRationaleDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Public entry point. onDismiss is called from two places: onDismissRequest, for a swipe-down or a
 * scrim tap, and the close row inside the content. A caller that hides the sheet in onDismiss
 * handles both cases.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EpgPlayOptionsBottomSheet(
    optionsState: EpgPlayOptionsBottomSheetState,
    descriptionBodyMaxLines: Int,
    onDescriptionClicked: () -> Unit,
    onPlayLiveBroadcastClicked: () -> Unit,
    onFromBeginningClicked: () -> Unit,
    onMoreInfoClicked: () -> Unit,
    onPlayNowClicked: () -> Unit,
    onReminderClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Because skipPartiallyExpanded is true, the sheet has no half-open stop. It opens fully, and
    // hide() moves it straight from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope belongs to this composition. The close row uses it to run the suspending
    // sheetState.hide(), which cannot be called directly from a click handler.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = PlayTheme.colors.neutralMidnight,
        scrimColor = PlayTheme.colors.neutralMidnight800
    ) {
        // The content gets the same sheetState the ModalBottomSheet uses, so the close row
        // animates this very sheet.
        EpgPlayOptionsContent(
            optionsState,
            sheetState,
            scope,
            descriptionBodyMaxLines,
            onDescriptionClicked,
            onPlayLiveBroadcastClicked,
            onFromBeginningClicked,
            onMoreInfoClicked,
            onPlayNowClicked,
            onReminderClicked,
            onDismiss
        )
    }
}

/**
 * Header block with three rows: logo plus air time, the title (at most two lines), and the
 * progress row. The progress row is always laid out, so its 4dp top and 30dp bottom padding stay
 * even when the bar is hidden.
 */
@Composable
private fun EpgPlayOptionsBottomSheetTop(
    contentProviderLogoUrl: String,
    showTime: String,
    title: String,
    isProgressBarVisible: Boolean,
    programProgress: Float
) {
    // Clips the header to 25dp rounded top corners so it matches the top edge of the sheet.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralMidnight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, start = 12.dp, end = 12.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo is requested at the screen's maximum width but drawn 24dp tall, and it
                // sits at the start of the row.
                Image(
                    painter = PlayRememberImagePainter.playRememberImagePainter(
                        contentProviderLogoUrl,
                        width = ScreenConfiguration.screenMaxWidth()
                    ), contentDescription = null,
                    modifier = Modifier
                        .height(24.dp),
                    alignment = Alignment.CenterStart
                )
                // fillMaxWidth here makes the time text take whatever row width the logo leaves.
                Text(
                    text = showTime,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp),
                    color = PlayTheme.colors.neutral400,
                    style = PlayTheme.typography.labelXS
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, start = 12.dp, end = 12.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title,
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.listTitleXS,
                    maxLines = 2
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, start = 12.dp, end = 12.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // programProgress is passed through unchanged. The preview uses 0.3f for a bar
                // about a third full.
                if (isProgressBarVisible) {
                    PlayLinearProgressIndicator(programProgress)
                }
            }
        }
    }
}

/**
 * One tappable button row. The default icon is ic_play and the default click does nothing, which
 * the previews rely on. Padding comes before background and clickable, so the 12dp side margins
 * are neither painted nor tappable. Each button is 63dp tall: a 4dp divider plus a 59dp row.
 */
@Composable
private fun ActionButton(buttonText: String, iconRes: Int = R.drawable.ic_play, onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(PlayTheme.colors.neutral900)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider takes the sheet's background colour, so stacked buttons look 4dp apart. It
        // sits inside the clickable column, so that gap also triggers onClick.
        HorizontalDivider(
            modifier = Modifier.height(4.dp),
            color = PlayTheme.colors.neutralMidnight
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp),
                alignment = Alignment.TopStart,
                colorFilter = ColorFilter.tint(PlayTheme.colors.neutralWhite)
            )
            Text(
                text = buttonText,
                modifier = Modifier
                    .padding(start = 10.dp),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelS
            )
        }
    }
}

/**
 * Description block. A tap anywhere on it calls onDescriptionClicked. animateContentSize animates
 * the height change when the caller recomposes with a different descriptionBodyMaxLines, for
 * example when expanding a truncated body.
 */
@Composable
private fun EpgPlayOptionsBottomSheetDescription(
    isDescriptionHeaderVisible: Boolean,
    isDescriptionBodyVisible: Boolean,
    descriptionHeaderText: String,
    descriptionBodyText: String,
    descriptionBodyMaxLines: Int,
    onDescriptionClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutralMidnight)
            .clickable {
                onDescriptionClicked()
            }
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is kept to one line. Each part is drawn only when its own flag is set.
        if (isDescriptionHeaderVisible) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, start = 12.dp, end = 12.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = descriptionHeaderText,
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.listTitleXXXS,
                    maxLines = 1
                )
            }
        }
        if (isDescriptionBodyVisible) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The body is cut with an ellipsis after descriptionBodyMaxLines lines.
                // Integer.MAX_VALUE, as used in the preview, shows the full text.
                Text(
                    text = descriptionBodyText,
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.bodyXS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = descriptionBodyMaxLines
                )
            }
        }
    }
}

/**
 * InlinedApi is suppressed because POST_NOTIFICATIONS exists only from API 33.
 * checkNotificationPermissionBeforeClick checks the SDK level at run time before it relies on that
 * permission.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@SuppressLint("InlinedApi")
@Composable
private fun EpgPlayOptionsContent(
    state: EpgPlayOptionsBottomSheetState,
    sheetState: SheetState,
    scope: CoroutineScope,
    descriptionBodyMaxLines: Int,
    onDescriptionClicked: () -> Unit,
    playLiveBroadcastClicked: () -> Unit,
    fromBeginningClicked: () -> Unit,
    moreInfoClicked: () -> Unit,
    playNowClicked: () -> Unit,
    reminderClicked: () -> Unit,
    dismissClicked: () -> Unit
) {
    // Pads the bottom by the navigation-bar inset so the close row stays above the system
    // navigation area.
    val navigationBarPadding = WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()
    Column(
        modifier = Modifier
            .padding(bottom = navigationBarPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EpgPlayOptionsBottomSheetTop(
            state.contentProviderLogoUrl,
            state.showTime,
            state.title,
            state.isProgressBarVisible,
            state.programProgress
        )
        // The description is added only when both the header flag and the body flag are true. If
        // either is false, the whole block is left out, including the part that is still flagged
        // visible.
        if (state.isDescriptionHeaderVisible && state.isDescriptionBodyVisible) {
            EpgPlayOptionsBottomSheetDescription(
                state.isDescriptionHeaderVisible,
                state.isDescriptionBodyVisible,
                state.descriptionHeaderText,
                state.descriptionBodyText,
                descriptionBodyMaxLines,
                onDescriptionClicked
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralMidnight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The context and the permission state are read during composition. The reminder click
            // lambdas run later, outside composition, where composition locals cannot be read.
            val context = LocalContext.current
            val notificationPermissionState =
                rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)

            // Button sets by type: ACTIVE_VOD gives live, from-beginning and more info.
            // ACTIVE_NON_VOD gives live only. VOD gives play now, reminder and more info. NON_VOD
            // gives only a reminder, unless the programme is starting soon. PLAYED_VOD gives play
            // now and more info.
            when (state.epgPlayOptionsBottomSheetType) {
                EpgPlayOptionsBottomSheetType.ACTIVE_VOD -> {
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_watch_live),
                        R.drawable.ic_play,
                        playLiveBroadcastClicked
                    )
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_watch_from_beginning),
                        R.drawable.ic_backward,
                        fromBeginningClicked
                    )
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_more_info),
                        R.drawable.ic_info,
                        moreInfoClicked
                    )
                }

                EpgPlayOptionsBottomSheetType.ACTIVE_NON_VOD -> {
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_watch_live),
                        R.drawable.ic_play,
                        playLiveBroadcastClicked
                    )
                }

                EpgPlayOptionsBottomSheetType.VOD -> {
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_play_now),
                        R.drawable.ic_play,
                        playNowClicked
                    )
                    // The reminder label and icon follow state.hasReminder. The click goes to
                    // reminderClicked only after the notification-permission check passes.
                    ActionButton(
                        getReminderString(state),
                        getIsReminderSetIconResourceId(state.hasReminder)
                    ) {
                        checkNotificationPermissionBeforeClick(
                            notificationPermissionState, context
                        ) { reminderClicked() }
                    }
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_more_info),
                        R.drawable.ic_info,
                        moreInfoClicked
                    )
                }

                EpgPlayOptionsBottomSheetType.NON_VOD -> {
                    // When isStartingSoon is true, NON_VOD shows no action buttons at all. Only
                    // the header, the optional description and the close row remain.
                    if (!state.isStartingSoon) {
                        ActionButton(
                            getReminderString(state),
                            getIsReminderSetIconResourceId(state.hasReminder)
                        ) {
                            checkNotificationPermissionBeforeClick(
                                notificationPermissionState, context
                            ) { reminderClicked() }
                        }
                    }
                }

                EpgPlayOptionsBottomSheetType.PLAYED_VOD -> {
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_play_now),
                        R.drawable.ic_play,
                        playNowClicked
                    )
                    ActionButton(
                        stringResource(R.string.epg_play_options_bottom_sheet_more_info),
                        R.drawable.ic_info,
                        moreInfoClicked
                    )
                }
            }
        }
        // Close row, 80dp tall, centred text. The whole row is the touch target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(PlayTheme.colors.neutralMidnight)
                .clickable {
                    // Hide the sheet first, then report the dismissal
                    scope
                        .launch {
                            // hide() suspends until the slide-out animation ends.
                            // invokeOnCompletion runs whether the job finishes normally or is
                            // cancelled, for instance when the scope leaves composition
                            // mid-animation, so dismissClicked still runs.
                            sheetState
                                .hide()
                        }
                        .invokeOnCompletion {
                            dismissClicked()
                        }
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.vod_dialog_button_close),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelL
            )
        }
    }
}

/**
 * Shows the filled bell when a reminder exists and the outline bell otherwise.
 */
private fun getIsReminderSetIconResourceId(hasReminder: Boolean) =
    if (hasReminder) {
        R.drawable.ic_notifications_filled
    } else {
        R.drawable.ic_notifications
    }

/**
 * Returns the "set" text built from reminderTime when a reminder exists, and the not-set string
 * otherwise.
 */
@Composable
private fun getReminderString(state: EpgPlayOptionsBottomSheetState) =
    if (state.hasReminder) getSetReminderText(state.reminderTime)
    else stringResource(R.string.reminder_not_set)

/**
 * Formats the reminder text from time. A value above zero is inserted into the format string: 15
 * gives the time-based string with 15. Zero gives the "from the beginning" string. A negative
 * value returns an empty string, which leaves the button with only its icon.
 */
@Composable
private fun getSetReminderText(time: Int) =
    if (time > 0) {
        stringResource(R.string.reminder_is_set_for_time, time)
    } else if (time == 0) {
        stringResource(R.string.reminder_is_set_for_beginning)
    } else {
        ""
    }

/**
 * Permission gate for reminder clicks. Below API 33 (TIRAMISU), notifications need no runtime
 * permission, so onClick runs at once. On 33 and above it also runs at once when the permission is
 * granted. Otherwise a rationale dialog is shown, and its confirmation launches the system
 * request. onClick is not run on that path, so the user must tap again after granting.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun checkNotificationPermissionBeforeClick(
    permissionState: PermissionState,
    context: Context,
    onClick: () -> Unit
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || permissionState.status.isGranted) {
        onClick()
    } else {
        context.showNotificationPermissionRationaleDialog {
            permissionState.launchPermissionRequest()
        }
    }
}

/**
 * Previews only the sheet content, without the ModalBottomSheet wrapper, for each state from the
 * parameter provider. It uses a three-line description limit and no-op callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
private fun PreviewEpgPlayOptionsBottomSheet(
    @PreviewParameter(EpgPlayOptionsBottomSheetParameterProvider::class) epgPlayOptionsBottomSheetData: EpgPlayOptionsBottomSheetState
) {
    PlayTheme {
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        EpgPlayOptionsContent(
            epgPlayOptionsBottomSheetData,
            sheetState, scope, 3, {}, {}, {}, {}, {}, {}
        ) {}
    }
}

/**
 * Previews the header with a logo URL, an air time, a title and the progress bar at 30%.
 */
@Composable
@Preview
private fun PreviewEpgPlayOptionsBottomSheetTop() {
    PlayTheme {
        EpgPlayOptionsBottomSheetTop(
            contentProviderLogoUrl = "https://static.example/channel/logo.svg",
            showTime = "15.05 - 15.30 • 4. Nov",
            title = "Grænsepatruljen",
            isProgressBarVisible = true,
            programProgress = 0.3f,
        )
    }
}


/**
 * Previews the description with both parts visible and unlimited body lines, so the whole
 * generated text shows.
 */
@Composable
@Preview
private fun PreviewActionDescription() {
    PlayTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralMidnight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EpgPlayOptionsBottomSheetDescription(
                isDescriptionHeaderVisible = true,
                isDescriptionBodyVisible = true,
                descriptionHeaderText = "Beskrivelse",
                descriptionBodyText = LoremIpsum(10).values.joinToString(" "),
                descriptionBodyMaxLines = Integer.MAX_VALUE,
            ) {}
        }
    }
}

/**
 * Previews three stacked buttons. The first uses the default play icon, and all of them use the
 * default no-op click.
 */
@Composable
@Preview
private fun PreviewActionButton() {
    PlayTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralMidnight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActionButton(stringResource(R.string.epg_play_options_bottom_sheet_watch_live))
            ActionButton(
                (stringResource(R.string.epg_play_options_bottom_sheet_watch_from_beginning)),
                R.drawable.ic_backward
            )
            ActionButton(
                (stringResource(R.string.epg_play_options_bottom_sheet_more_info)),
                R.drawable.ic_info
            )
        }
    }
}
