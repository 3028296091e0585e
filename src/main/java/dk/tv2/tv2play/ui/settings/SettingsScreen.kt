/*
 * Draws the settings page from a SettingsViewModel. Nothing but a possible error dialog appears
 * until the model exposes an initialized state. Once it does, the page shows a scrollable list of
 * grouped rows and, when the model's flags say so, bottom sheets for picking a reminder or video
 * quality option. Row clicks travel back as lambdas bound to methods of that initialized state.
 * Every row is built by SettingsButton, where -1 marks both "no subtitle" and "show text instead
 * of an icon".
 */
package dk.tv2.tv2play.ui.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.reminder.ReminderOptionsSheet
import dk.tv2.tv2play.ui.videoquality.VideoQualityOptionsSheet
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
fun SettingsScreen(model: SettingsViewModel = hiltViewModel()) {
    // The block runs on every ON_RESUME of the hosting lifecycle, not just the first composition,
    // so the model hears about each return to this screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // While initializedModel holds null, the list and both sheets are skipped entirely and only
    // the error dialog below can show.
    model.initializedModel.value?.let { vm ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Settings receives only resolved strings and lambdas, never the model itself.
            // SettingsPreview relies on this to render it with dummy values.
            Settings(
                currentReminderOptionText = stringResource(vm.reminderOption.titleResId),
                currentVideoQualityText = stringResource(vm.videoQualityOption.titleResId),
                onReminderOptionsClicked = vm::onReminderOptionsClicked,
                onDigitalPanelLinkClicked = vm::onDigitalUserPanelLinkClicked,
                onHelpClicked = vm::onHelpClicked,
                onPrivacyClicked = vm::onPrivacyClicked,
                onFeedbackClicked = vm::onFeedbackClicked,
                onVideoQualityClicked = vm::onVideoQualityClicked
            )
            // The sheets are composed after Settings inside the same Box, so they draw on top of
            // the list. If both flags were true at once, the reminder sheet would sit above the
            // video quality sheet.
            if (model.shouldShowVideoQualityOptionBottomSheet) {
                VideoQualityOptionsSheet(
                    videoQualityOptions = model.videoQualityOptions,
                    currentOption = vm.videoQualityOption,
                    onOptionClicked = vm::onVideoQualityOptionSelected,
                    onCancelClicked = vm::onVideoQualityOptionsDismiss
                )
            }

            if (model.shouldShowReminderOptionBottomSheet) {
                ReminderOptionsSheet(
                    reminderOptions = model.reminderOptions,
                    currentOption = vm.reminderOption,
                    onOptionSelected = vm::onReminderOptionSelected,
                    onCancelClicked = vm::onReminderOptionsDismiss
                )
            }
        }
    }
    // This sits outside the initializedModel check, so an error can surface even before the
    // settings state exists.
    model.playError?.let {
        ErrorDialog(it)
    }
}

/**
 * Lays out one fixed-height row: a title with an optional subtitle on the left, and either a text
 * label or an icon on the right. endAlignedContentText is read only when endAlignedContentRes is
 * -1.
 */
@Composable
private fun SettingsButton(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes endAlignedContentRes: Int,
    endAlignedContentText: String = "",
    onButtonClicked: () -> Unit
) {
    // The interaction source is remembered so the ripple keeps its press state across
    // recompositions instead of getting a fresh source each frame.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(PlayTheme.colors.neutral900)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = PlayTheme.colors.neutral500
                ),
                onClick = { onButtonClicked() },
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Row measures unweighted children first, so the trailing box takes its natural size.
        // weight(1f) then hands the text body whatever width is left, so long titles wrap instead
        // of shoving the trailing content off screen.
        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            SettingsButtonTextBody(
                titleRes = titleRes,
                subtitleRes = subtitleRes
            )
        }
        Box(Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
            // -1 means no icon, so the text is shown instead
            when (endAlignedContentRes) {
                -1 -> {
                    Text(
                        text = endAlignedContentText,
                        color = PlayTheme.colors.neutral400,
                        style = PlayTheme.typography.labelS
                    )
                }
                else -> {
                    // contentDescription is null, so accessibility services treat the icon as
                    // decorative and read only the row's texts.
                    Icon(
                        painter = painterResource(endAlignedContentRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = PlayTheme.colors.neutral400,
                    )
                }
            }
        }
    }
}

/**
 * Stateless layout of the whole list, in this order: general settings (reminders, video quality),
 * a feedback group, a help group, then the version footer.
 */
@Composable
internal fun Settings(
    currentReminderOptionText: String,
    currentVideoQualityText: String,
    onReminderOptionsClicked: () -> Unit,
    onDigitalPanelLinkClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    onFeedbackClicked: () -> Unit,
    onVideoQualityClicked: () -> Unit
) {
    Column(
        Modifier
            .background(PlayTheme.colors.neutralMidnight)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp)
    ) {
        SettingsHeader(titleRes = R.string.settings_title)
        ReminderSettingsButton(
            currentReminderOptionText = currentReminderOptionText,
            onReminderOptionsClicked = onReminderOptionsClicked
        )
        // The 4dp spacers separate neighbouring rows and follow the later headers. The first
        // header has none, so its 8dp bottom padding alone sits above the reminder row.
        Spacer(modifier = Modifier.height(4.dp))
        VideoQualitySettingsButton(currentVideoQualityText, onVideoQualityClicked)
        Spacer(modifier = Modifier.height(4.dp))
        SettingsHeader(titleRes = R.string.settings_feedback_header)
        Spacer(modifier = Modifier.height(4.dp))
        DigitalUserPanelButton(onDigitalPanelLinkClicked)
        Spacer(modifier = Modifier.height(4.dp))
        FeedbackSettingsButton(onFeedbackClicked = onFeedbackClicked)
        Spacer(modifier = Modifier.height(4.dp))
        SettingsHeader(titleRes = R.string.settings_help_header)
        Spacer(modifier = Modifier.height(4.dp))
        ClientSettingsButton(onHelpClicked = onHelpClicked)
        Spacer(modifier = Modifier.height(4.dp))
        PrivacyPolicyButton(onPrivacyClicked = onPrivacyClicked)
        SettingsFooter()
    }
}

@Composable
private fun SettingsButtonTextBody(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(titleRes),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelS,
        )
        // Uses the same -1 sentinel as the trailing content. ReminderSettingsButton passes it, so
        // that row shows only its title.
        if (subtitleRes != -1) {
            Text(
                text = stringResource(subtitleRes),
                modifier = Modifier.padding(top = 4.dp),
                color = PlayTheme.colors.neutral400,
                style = PlayTheme.typography.labelXS
            )
        }
    }
}

@Composable
private fun SettingsFooter() {
    // The fixed version text is passed as a format argument into the settings_version_form string
    // resource.
    val versionText = "6.2.0 (90620)"
    Text(
        text = stringResource(R.string.settings_version_form, versionText),
        modifier = Modifier
            .padding(top = 60.dp, bottom = 16.dp)
            .fillMaxWidth(),
        color = PlayTheme.colors.neutral500,
        textAlign = TextAlign.Center,
        style = PlayTheme.typography.bodyXS
    )
}

/**
 * This row has no subtitle and shows the currently selected reminder option as trailing text,
 * because both resource arguments are -1.
 */
@Composable
fun ReminderSettingsButton(currentReminderOptionText: String, onReminderOptionsClicked: () -> Unit) {
    SettingsButton(
        titleRes = R.string.settings_reminders_title,
        subtitleRes = -1,
        endAlignedContentRes = -1,
        endAlignedContentText = currentReminderOptionText,
        onButtonClicked = onReminderOptionsClicked
    )
}

/**
 * Has a subtitle and shows the current video quality as trailing text rather than an icon.
 */
@Composable
fun VideoQualitySettingsButton(
    currentVideoQualityText: String,
    onVideoQualityClicked: () -> Unit
) {
    SettingsButton(
        titleRes = R.string.settings_video_quality_title,
        subtitleRes = R.string.settings_video_quality_subtitle,
        endAlignedContentRes = -1,
        endAlignedContentText = currentVideoQualityText,
        onButtonClicked = onVideoQualityClicked
    )
}

/**
 * An arrow icon is given, so SettingsButton takes the icon branch and the empty
 * endAlignedContentText is never displayed.
 */
@Composable
private fun FeedbackSettingsButton(onFeedbackClicked: () -> Unit) {
    SettingsButton(
        titleRes = R.string.settings_feedback_title,
        subtitleRes = R.string.settings_feedback_subtitle,
        endAlignedContentRes = R.drawable.ic_arrow_right,
        endAlignedContentText = "",
        onButtonClicked = onFeedbackClicked
    )
}

/**
 * Group heading. Its 24dp top padding opens the gap that separates one group from the previous
 * rows.
 */
@Composable
private fun SettingsHeader(@StringRes titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        color = PlayTheme.colors.neutral400,
        style = PlayTheme.typography.labelXS
    )
}

/**
 * This is an external-link style row: ic_link as the trailing icon and a subtitle under the title.
 */
@Composable
private fun DigitalUserPanelButton(onDigitalPanelLinkClicked: () -> Unit) {
    SettingsButton(
        titleRes = R.string.settings_digital_user_panel_title,
        subtitleRes = R.string.settings_digital_user_panel_subtitle,
        endAlignedContentRes = R.drawable.ic_link,
        endAlignedContentText = "",
        onButtonClicked = onDigitalPanelLinkClicked
    )
}

/**
 * The help entry reuses the link-row pattern, with client center strings and onHelpClicked as its
 * action.
 */
@Composable
private fun ClientSettingsButton(onHelpClicked: () -> Unit) {
    SettingsButton(
        titleRes = R.string.settings_client_center_title,
        subtitleRes = R.string.settings_client_center_subtitle,
        endAlignedContentRes = R.drawable.ic_link,
        endAlignedContentText = "",
        onButtonClicked = onHelpClicked
    )
}

/**
 * Last row before the footer, another link-style entry using the privacy policy strings.
 */
@Composable
private fun PrivacyPolicyButton(onPrivacyClicked: () -> Unit) {
    SettingsButton(
        titleRes = R.string.settings_privacy_policy_title,
        subtitleRes = R.string.settings_privacy_policy_subtitle,
        endAlignedContentRes = R.drawable.ic_link,
        endAlignedContentText = "",
        onButtonClicked = onPrivacyClicked
    )
}

/**
 * Renders Settings inside PlayTheme with empty option texts and no-op callbacks, so the trailing
 * text areas of the reminder and video quality rows appear blank.
 */
@Preview
@Composable
private fun SettingsPreview() {
    PlayTheme {
        Settings(
            currentReminderOptionText = "",
            currentVideoQualityText = "",
            onReminderOptionsClicked = {},
            onDigitalPanelLinkClicked = {},
            onHelpClicked = {},
            onPrivacyClicked = {},
            onFeedbackClicked = {},
            onVideoQualityClicked = {}
        )
    }
}
