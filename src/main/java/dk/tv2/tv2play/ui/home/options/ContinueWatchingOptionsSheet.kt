/*
 * Shows the option menu for one continue-watching video, in a dialog capped at 300dp wide when
 * ScreenConfiguration reports a tablet and in a modal bottom sheet otherwise. Both containers host
 * the same ItemSelectionContent: a title, three option rows (details, mark as watched, remove) and
 * a cancel button. The guid and title are fixed once per composition and captured into the row
 * callbacks. Dismissing either container also goes to onCancelClicked, so callers handle tapping
 * outside and pressing Cancel the same way.
 */
package dk.tv2.tv2play.ui.home.options

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.items.DialogCancelButton
import dk.tv2.tv2play.ui.dialogs.items.DialogListItem
import dk.tv2.tv2play.ui.dialogs.items.DialogTitle
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

/**
 * Holds no visibility state of its own: dismissal only calls onCancelClicked, so the caller has to
 * stop composing this sheet to close it. The details and cancel callbacks get no arguments, while
 * the mark-as-watched and remove callbacks get the video's guid and the derived title.
 */
@ExperimentalMaterial3Api
@Composable
fun ContinueWatchingOptionsSheet(
    vod: Entity.Vod,
    onDetailsClicked: () -> Unit,
    onMarkAsWatchedClicked: (guid: String, title: String) -> Unit,
    onRemoveOptionClicked: (guid: String, title: String) -> Unit,
    onCancelClicked: () -> Unit,
) {
    // An episode is labelled by its series title, not its own episode title, and a movie by its
    // presentation title. Any other Vod subtype gets an empty title, which is still passed to
    // DialogTitle and to the callbacks.
    val title = when (vod) {
        is Entity.Vod.Episode -> vod.seriesTitle
        is Entity.Vod.Movie -> vod.common.presentationTitle
        else -> ""
    }

    if (ScreenConfiguration.isTablet()) {
        // Turning off usePlatformDefaultWidth lets the widthIn(max = 300.dp) below set the dialog
        // width instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = { onCancelClicked() },
            DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Column(
                modifier = Modifier
                    .widthIn(max = 300.dp)
                    .background(PlayTheme.colors.neutral800),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ItemSelectionContent(
                    title = title,
                    guid = vod.common.guid,
                    onInfoOptionClicked = onDetailsClicked,
                    onMarkAsWatchedClicked = onMarkAsWatchedClicked,
                    onRemoveOptionClicked = onRemoveOptionClicked,
                    onCancelClicked = onCancelClicked
                )
            }
        }
    } else {
        // With dragHandle null and RectangleShape, the sheet has no grab bar or rounded corners.
        // The scrim colour comes from a resource rather than from PlayTheme.
        ModalBottomSheet(
            onDismissRequest = { onCancelClicked() },
            shape = RectangleShape,
            modifier = Modifier,
            containerColor = PlayTheme.colors.neutral800,
            scrimColor = colorResource(id = R.color.dialog_background),
            dragHandle = null,
            content = {
                val bottomWindowInsets = WindowInsets.navigationBars.asPaddingValues()
                val bottomPadding = bottomWindowInsets.calculateBottomPadding()

                Column(
                    modifier = Modifier
                        .background(PlayTheme.colors.neutral800)
                        .padding(bottom = bottomPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ItemSelectionContent(
                        title = title,
                        guid = vod.common.guid,
                        onInfoOptionClicked = onDetailsClicked,
                        onMarkAsWatchedClicked = onMarkAsWatchedClicked,
                        onRemoveOptionClicked = onRemoveOptionClicked,
                        onCancelClicked = onCancelClicked
                    )
                }
            }
        )
    }
}

/**
 * Declared on ColumnScope because it calls Modifier.weight, which only exists inside a Column.
 * Both callers above place it directly in a Column.
 */
@Composable
@ExperimentalMaterial3Api
fun ColumnScope.ItemSelectionContent(
    title: String,
    guid: String,
    onInfoOptionClicked: () -> Unit,
    onMarkAsWatchedClicked: (guid: String, title: String) -> Unit,
    onRemoveOptionClicked: (guid: String, title: String) -> Unit,
    onCancelClicked: () -> Unit,
) {
    DialogTitle(title = title)

    // weight(1f, false) with fill = false lets the option list shrink when height is tight, so the
    // title and cancel button keep their space, but it does not stretch the list when there is
    // room to spare.
    Column(
        Modifier
            .weight(1f, false)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ItemRow(
            option = stringResource(id = R.string.continue_watching_sheet_option_info),
            icon = R.drawable.ic_info,
            onOptionClicked = { onInfoOptionClicked() }
        )

        // Mark-as-watched and remove report the same guid/title pair they were given, so the
        // caller can act on the item and name it in any feedback it shows.
        ItemRow(
            option = stringResource(id = R.string.continue_watching_sheet_option_mark_as_watched),
            icon = R.drawable.ic_check,
            onOptionClicked = { onMarkAsWatchedClicked(guid, title) }
        )

        ItemRow(
            option = stringResource(id = R.string.continue_watching_sheet_option_remove),
            icon = R.drawable.ic_remove_continue_watching,
            onOptionClicked = { onRemoveOptionClicked(guid, title) }
        )
    }

    DialogCancelButton(onCancelClicked)
}

/**
 * Hands the option label to onOptionClicked. Every caller in this file ignores that argument and
 * uses its own captured values instead.
 */
@Composable
private fun ItemRow(option: String, @DrawableRes icon: Int, onOptionClicked: (String) -> Unit) {
    DialogListItem(
        text = option,
        icon = icon,
        onClick = { onOptionClicked(option) }
    )
}

/**
 * The preview uses a Movie, so the `when` takes the presentationTitle branch and the title shown
 * is "Tv2 Play". The guid "vod_guid" only reaches the no-op callbacks.
 */
@ExperimentalMaterial3Api
@Preview
@Composable
fun ContinueWatchingOptionsSheetPreview() {
    PlayTheme {
        ContinueWatchingOptionsSheet(
            vod = Entity.Vod.Movie.EMPTY.copy(
                common = EntityCommon.EMPTY.copy(
                    guid = "vod_guid",
                    presentationTitle = "Tv2 Play",
                    type = TeaserEntityType.MOVIE
                )
            ),
            onDetailsClicked = { },
            onMarkAsWatchedClicked = { _, _ -> },
            onRemoveOptionClicked = { _, _ -> },
            onCancelClicked = { }
        )
    }
}
