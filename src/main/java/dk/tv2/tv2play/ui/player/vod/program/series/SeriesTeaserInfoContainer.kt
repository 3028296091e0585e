/*
 * Draws the text and image block describing a series or a program beside or under the VOD player.
 * The two public entry points only pick a layout. If the item has non-blank title art, the art
 * image replaces the written title. Otherwise the presentation title is drawn as text. Both
 * layouts share the private logo, label, info-line and upcoming-episode pieces, so a change to one
 * of those affects both. Image sizes switch between tablet and phone values through
 * ScreenConfiguration. The previews at the end render these layouts with empty URLs.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

@Composable
fun SeriesTeaserInfoContainer(seriesInfoItem: VodInfoItem.SeriesInfoItem) {
    // The branch uses isNotBlank, so a titleArt of "   " counts as missing and falls through to
    // the text-title layout. The arguments are passed by position, so their order must match the
    // parameter order of the two target functions.
    when {
        seriesInfoItem.titleArt.isNotBlank() ->
            TitleArtTeaserInfoContainer(
                seriesInfoItem.titleArt,
                seriesInfoItem.contentProviderLogoUrl,
                seriesInfoItem.labelText,
                seriesInfoItem.labelColor,
                seriesInfoItem.presentationTitle,
                seriesInfoItem.seriesInfo,
                seriesInfoItem.parentalImageUrl,
                seriesInfoItem.upcomingEpisodeText
            )
        else ->
            TitleTeaserInfoContainer(
                seriesInfoItem.contentProviderLogoUrl,
                seriesInfoItem.labelText,
                seriesInfoItem.labelColor,
                seriesInfoItem.presentationTitle,
                seriesInfoItem.seriesInfo,
                seriesInfoItem.parentalImageUrl,
                seriesInfoItem.upcomingEpisodeText
            )
    }
}

@Composable
fun ProgramTeaserInfoContainer(programInfoItem: VodInfoItem.ProgramInfoItem) {
    // Program items put programInfo in the seriesInfo slot and pass an empty upcomingEpisodeText,
    // so the upcoming-episode line is never drawn for a program.
    when {
        programInfoItem.titleArt.isNotBlank() ->
            TitleArtTeaserInfoContainer(
                programInfoItem.titleArt,
                programInfoItem.contentProviderLogoUrl,
                programInfoItem.labelText,
                programInfoItem.labelColor,
                programInfoItem.presentationTitle,
                programInfoItem.programInfo,
                programInfoItem.parentalImageUrl,
                ""
            )
        else ->
            TitleTeaserInfoContainer(
                programInfoItem.contentProviderLogoUrl,
                programInfoItem.labelText,
                programInfoItem.labelColor,
                programInfoItem.presentationTitle,
                programInfoItem.programInfo,
                programInfoItem.parentalImageUrl,
                ""
            )
    }
}

/**
 * In this layout presentationTitle is never drawn as text; it only serves as the content
 * description of the title-art image.
 */
@Composable
internal fun TitleArtTeaserInfoContainer(
    titleArt: String,
    contentProviderLogoUrl: String,
    labelText: String,
    labelColor: String,
    presentationTitle: String,
    seriesInfo: String,
    parentalImageUrl: String,
    upcomingEpisodeText: String
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The end and bottom padding on this Box sets the gap between the art and the label or
        // info rows below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp, bottom = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = titleArt,
                    builder = ImageRequest.Builder(LocalContext.current).apply {
                        // A placeholder is set only in inspection mode, so previews with an empty
                        // URL still show an image. At runtime no placeholder is set.
                        when {
                            LocalInspectionMode.current -> {
                                placeholder(R.drawable.ic_tv2_danmark)
                            }
                            else -> {
                            }
                        }
                    }
                ),
                contentDescription = presentationTitle,
                modifier = Modifier
                    .widthIn(max = getTitleArtImageWidth())
                    .heightIn(max = getTitleArtImageHeight())
                    .align(Alignment.BottomStart)
            )
        }
        when {
            // This check uses isNotEmpty while SeriesTeaserLabel uses isNotBlank. A labelText of "
            // " therefore takes this branch, showing the logo row and the padded info line but no
            // label. In this layout the provider logo appears only when a label is present.
            labelText.isNotEmpty() -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ContentProviderImage(contentProviderLogoUrl)
                    SeriesTeaserLabel(labelText, labelColor)
                }
                // The 8dp top padding separates the info line from the logo and label row above
                // it.
                SeriesInfoText(seriesInfo = seriesInfo, parentalImageUrl = parentalImageUrl, modifier = Modifier.padding(top = 8.dp))
                when {
                    upcomingEpisodeText.isNotEmpty() -> UpcomingEpisodeText(upcomingEpisodeText)
                }
            }
            else -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // No top padding here, because no row sits between the art box and the info line.
                SeriesInfoText(seriesInfo = seriesInfo, parentalImageUrl = parentalImageUrl)
                when {
                    upcomingEpisodeText.isNotEmpty() -> UpcomingEpisodeText(upcomingEpisodeText)
                }
            }
        }
    }
}

@Composable
internal fun TitleTeaserInfoContainer(
    contentProviderLogoUrl: String,
    labelText: String,
    labelColor: String,
    presentationTitle: String,
    seriesInfo: String,
    parentalImageUrl: String,
    upcomingEpisodeText: String
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is always laid out with its 8dp bottom padding, even when both the logo URL and
        // the label text are blank and the row draws nothing.
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ContentProviderImage(contentProviderLogoUrl)
            SeriesTeaserLabel(labelText, labelColor)
        }
        Text(
            text = presentationTitle,
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Left,
            style = PlayTheme.typography.headlineXXS
        )
        // The padding applies only to the info row, not to the upcoming-episode text that follows.
        SeriesInfoText(seriesInfo = seriesInfo, parentalImageUrl = parentalImageUrl, modifier = Modifier.padding(top = 8.dp))
        when {
            upcomingEpisodeText.isNotEmpty() -> UpcomingEpisodeText(upcomingEpisodeText)
        }
    }
}

/**
 * A blank URL draws nothing at all, so the 8dp end padding before the label disappears with the
 * logo.
 */
@Composable
private fun ContentProviderImage(url: String) {
    when {
        // The height is fixed at 24dp and the width is left unset, so the logo keeps its own
        // aspect ratio.
        url.isNotBlank() -> Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(
                url = url,
                builder = ImageRequest.Builder(LocalContext.current).apply {
                    when {
                        LocalInspectionMode.current -> {
                            placeholder(R.drawable.ic_tv2)
                        }
                        else -> {
                        }
                    }
                }
            ),
            contentDescription = "Content provider scalable logo",
            modifier = Modifier
                .padding(end = 8.dp)
                .height(24.dp)
        )
    }
}

@Composable
private fun SeriesInfoText(modifier: Modifier = Modifier, seriesInfo: String, parentalImageUrl: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = seriesInfo,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelXS
        )
        when {
            // The image height follows getParentalImageHeight, so it matches the text line on both
            // tablet and phone.
            parentalImageUrl.isNotEmpty() -> Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = parentalImageUrl,
                    builder = ImageRequest.Builder(LocalContext.current).apply {
                        when {
                            LocalInspectionMode.current -> {
                                placeholder(R.drawable.ic_parental_15)
                            }
                            else -> {
                            }
                        }
                    }
                ),
                contentDescription = "Parental guidance image",
                modifier = Modifier.height(getParentalImageHeight())
            )
        }
    }
}

/**
 * This must be called inside a Column, because the Spacer's 8dp height only gives a vertical gap
 * when the two children are stacked.
 */
@Composable
private fun UpcomingEpisodeText(text: String) {
    Spacer(Modifier.height(8.dp))
    Text(
        text = text,
        color = PlayTheme.colors.brightSand,
        textAlign = TextAlign.Left,
        style = PlayTheme.typography.listTitleXXS
    )
}

/**
 * Tablets get 18dp and phones 16dp for the parental rating image.
 */
@Composable
private fun getParentalImageHeight(): Dp =
    if (ScreenConfiguration.isTablet()) {
        18.dp
    } else {
        16.dp
    }

@Composable
private fun getTitleArtImageHeight(): Dp =
    if (ScreenConfiguration.isTablet()) {
        120.dp
    } else {
        80.dp
    }

/**
 * On tablets the art is capped at 500dp wide. On phones the cap is whatever
 * ScreenConfiguration.screenMaxWidth returns, so the art may span the screen.
 */
@Composable
private fun getTitleArtImageWidth(): Dp =
    if (ScreenConfiguration.isTablet()) {
        500.dp
    } else {
        ScreenConfiguration.screenMaxWidth()
    }

/**
 * The label item is remembered and keyed on both text and color, so it is rebuilt only when either
 * one changes. Blank text draws nothing.
 */
@Composable
private fun SeriesTeaserLabel(text: String, color: String) {
    when {
        text.isNotBlank() -> {
            val label = remember(text, color) { TeaserLabelItem.CustomLabel(text, color) }
            TeaserLabel(label)
        }
        else -> {
        }
    }
}

/**
 * Previews pass empty URLs. TitleTeaserInfoContainer's logo and parental checks skip empty URLs,
 * so only the inspection-mode placeholder in the title-art layout is visible.
 */
@Preview
@Composable
fun TitleTeaserInfoContainerPreview() {
    PlayTheme {
        TitleTeaserInfoContainer(
            contentProviderLogoUrl = "",
            labelText = "Label",
            labelColor = "#222",
            presentationTitle = "Presentation title",
            seriesInfo = "Series info",
            parentalImageUrl = "",
            upcomingEpisodeText = ""
        )
    }
}

/**
 * This preview covers the labelled title-art layout with the upcoming-episode line shown under the
 * info line.
 */
@Preview
@Composable
fun TitleArtTeaserInfoContainerPreview() {
    PlayTheme {
        TitleArtTeaserInfoContainer(
            titleArt = "",
            contentProviderLogoUrl = "",
            labelText = "Label",
            labelColor = "#222",
            presentationTitle = "Presentation title",
            seriesInfo = "Series info",
            parentalImageUrl = "",
            upcomingEpisodeText = "Sæson 9 kommer igang September"
        )
    }
}

/**
 * With an empty labelText this preview takes the branch without the logo and label row and without
 * top padding on the info line.
 */
@Preview
@Composable
fun TitleArtTeaserInfoContainerWithoutLabelPreview() {
    PlayTheme {
        TitleArtTeaserInfoContainer(
            titleArt = "",
            contentProviderLogoUrl = "",
            labelText = "",
            labelColor = "#222",
            presentationTitle = "Presentation title",
            seriesInfo = "Series info",
            parentalImageUrl = "",
            upcomingEpisodeText = ""
        )
    }
}

/**
 * The logo URL is empty while the label is set, so this preview shows the label without a leading
 * logo or its 8dp spacing.
 */
@Preview
@Composable
fun TitleArtTeaserInfoContainerWithoutContentProviderLogoPreview() {
    PlayTheme {
        TitleArtTeaserInfoContainer(
            titleArt = "",
            contentProviderLogoUrl = "",
            labelText = "Label",
            labelColor = "#222",
            presentationTitle = "Presentation title",
            seriesInfo = "Series info",
            parentalImageUrl = "",
            upcomingEpisodeText = ""
        )
    }
}
