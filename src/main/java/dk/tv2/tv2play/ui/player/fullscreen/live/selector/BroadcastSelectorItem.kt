/*
 * Draws one card in a live broadcast selector: a channel logo above a block with the current
 * program's time and title, a progress bar, and the next program's time and title.
 * BroadcastSelectorItem unpacks a BroadcastSelectorListItem and turns a tap into a callback with
 * its guid. BroadcastSelectorContent sizes, scales and styles the card.
 * BroadcastSelectorLayoutContent emits five children in a fixed order. The custom MeasurePolicy
 * reads those children by position (measurables[0] to [4]), so the emission order and the child
 * count must stay in step with it.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * Forwards the item's display fields unchanged and wraps the click, so the caller receives the
 * item's guid rather than a bare click event.
 */
@Composable
fun BroadcastSelectorItem(
    broadcastSelectorListItem: BroadcastSelectorListItem,
    isActive: Boolean,
    onBroadcastClicked: (String) -> Unit,
) {
    BroadcastSelectorContent(
        broadcastImageUrl = broadcastSelectorListItem.broadcastImageUrl,
        activeProgramProgress = broadcastSelectorListItem.activeProgramProgress,
        activeProgramTime = broadcastSelectorListItem.activeProgramTime,
        activeProgramTitle = broadcastSelectorListItem.activeProgramTitle,
        nextProgramTime = broadcastSelectorListItem.nextProgramTime,
        nextProgramTitle = broadcastSelectorListItem.nextProgramTitle,
        isActive = isActive,
        onBroadcastClicked = {
            onBroadcastClicked(broadcastSelectorListItem.guid)
        }
    )
}

@Composable
private fun BroadcastSelectorContent(
    broadcastImageUrl: String,
    activeProgramProgress: Float,
    activeProgramTime: String,
    activeProgramTitle: String,
    nextProgramTime: String,
    nextProgramTitle: String,
    isActive: Boolean,
    onBroadcastClicked: () -> Unit,
) {
    // Inactive cards are drawn at 94% size. Modifier.scale only changes drawing, so every card
    // still takes the full 280x108 dp slot and neighbours do not shift when the active card
    // changes. The background is set before the padding, so it fills the whole card. The clickable
    // is set after the padding, so taps only register inside the 14/8 dp inset.
    val scale = if (isActive) 1f else 0.94f
    Column(
        modifier = Modifier
            .size(width = 280.dp, height = 108.dp)
            .scale(scale)
            .background(color = PlayTheme.colors.neutralMidnight)
            .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp)
            .clickable(onClick = onBroadcastClicked),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(broadcastImageUrl),
            contentDescription = null,
            modifier = Modifier.height(height = dimensionResource(id = R.dimen.epg_logo_height))
        )
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Times stacked on the left with the progress bar between them;
            // titles start after the wider of the two times.
            Layout(
                measurePolicy = object : MeasurePolicy {
                    override fun MeasureScope.measure(
                        measurables: List<Measurable>,
                        constraints: Constraints
                    ): MeasureResult {
                        // Index map, matching the emission order in
                        // BroadcastSelectorLayoutContent: 0 is the active time, 1 the active
                        // title, 2 the progress box, 3 the next time and 4 the next title. The
                        // times and the progress box are measured first because the titles' width
                        // budget depends on the time widths.
                        val activeProgramTimePlaceable = measurables[0].measure(constraints)
                        val progressBoxPlaceable = measurables[2].measure(constraints)
                        val nextProgramTimePlaceable = measurables[3].measure(constraints)
                        val activeTimeTag = activeProgramTimePlaceable.width
                        // Both titles start at the wider of the two time widths, so they line up
                        // in one column. For example, if the active time is 40 px wide and the
                        // next time is 46 px, both titles are placed at x = 46. Each title's own
                        // 16 dp start padding adds the visible gap.
                        val activeTitleTag =
                            if (nextProgramTimePlaceable.width > activeTimeTag)
                                nextProgramTimePlaceable.width
                            else
                                activeTimeTag

                        // The title's maximum width shrinks by the time column's width, so the
                        // title fits beside it and is ellipsized on one line instead of running
                        // past the card edge.
                        val activeProgramTitlePlaceable =
                            measurables[1].measure(
                                constraints.copy(
                                    maxWidth = constraints.maxWidth - activeTitleTag
                                )
                            )
                        val nextProgramTitlePlaceable =
                            measurables[4].measure(
                                constraints.copy(
                                    maxWidth = constraints.maxWidth - activeTitleTag
                                )
                            )
                        // The Layout reports the full available width and the incoming minimum
                        // height, not a height summed from its children.
                        return layout(constraints.maxWidth, constraints.minHeight) {
                            activeProgramTimePlaceable.place(0, 0)
                            activeProgramTitlePlaceable.place(activeTitleTag, 0)
                            // The progress box sits directly under the active time, and the next
                            // row sits under the progress box. For example, with a 20 px time and
                            // an 8 px progress box, the next row starts at y = 28. The vertical
                            // gaps come from the children's own top padding (4 dp on the box, 8 dp
                            // on the next-row texts).
                            val progressBoxY = activeProgramTimePlaceable.height
                            progressBoxPlaceable.place(0, progressBoxY)
                            nextProgramTimePlaceable.place(0, progressBoxY + progressBoxPlaceable.height)
                            nextProgramTitlePlaceable.place(
                                activeTitleTag,
                                progressBoxY + progressBoxPlaceable.height
                            )
                        }
                    }
                },
                content = {
                    BroadcastSelectorLayoutContent(
                        activeProgramTime = activeProgramTime,
                        activeProgramTitle = activeProgramTitle,
                        activeProgramProgress = activeProgramProgress,
                        nextProgramTime = nextProgramTime,
                        nextProgramTitle = nextProgramTitle
                    )
                }
            )
        }
    }
}

/**
 * The children are emitted without a wrapping container, so the parent Layout receives them as
 * five separate measurables. Adding, removing or reordering any of them breaks the index mapping
 * in the measure policy.
 */
@Composable
private fun BroadcastSelectorLayoutContent(
    activeProgramTime: String,
    activeProgramTitle: String,
    activeProgramProgress: Float,
    nextProgramTime: String,
    nextProgramTitle: String
) {
    Text(
        text = activeProgramTime,
        color = PlayTheme.colors.neutralWhite,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PlayTheme.typography.listTitleXXXS
    )
    Text(
        text = activeProgramTitle,
        modifier = Modifier.padding(start = 16.dp),
        color = PlayTheme.colors.neutralWhite,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PlayTheme.typography.listTitleXXXS
    )
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(top = 4.dp)
    ) {
        // A progress of -1 or lower hides the bar. The surrounding Box is still emitted, so index
        // 2 stays valid, and it then measures only its 4 dp top padding.
        if (activeProgramProgress > -1f) {
            // Progress arrives on a 0–100 scale and is converted to a 0–1 fraction, so 45 becomes
            // 0.45.
            PlayLinearProgressIndicator(
                progress = activeProgramProgress / 100,
            )
        }
    }
    // The next-program row uses neutral400 instead of white, which visually sets it apart from the
    // current program.
    Text(
        text = nextProgramTime,
        modifier = Modifier.padding(top = 8.dp),
        color = PlayTheme.colors.neutral400,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PlayTheme.typography.listTitleXXXS
    )
    Text(
        text = nextProgramTitle,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        color = PlayTheme.colors.neutral400,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PlayTheme.typography.listTitleXXXS
    )
}

@Preview
@Composable
private fun BroadcastSelectorContentPreview() {
    PlayTheme {
    }
}
