/*
 * Renders a full-screen commercial consent prompt: a logo, a heading, body text, a condition line
 * with a tappable link phrase, and two buttons. CommercialPromptDialog stacks the private pieces
 * top to bottom inside a card. It holds no state and only passes on the three callbacks: accept
 * and postpone go to the buttons, and the URL callback goes to the link. Condition splits the
 * given text around a fixed phrase and rebuilds it as annotated text, so only taps on that phrase
 * fire onUrlClicked.
 */
package dk.tv2.tv2play.ui.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.ExperimentalUnitApi
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

/**
 * The caller decides what each callback does, and the dialog only wires them in. conditionUrl
 * serves only as an annotation tag here and nothing opens it. onUrlClicked takes no argument, so
 * the caller must already know which target to open.
 */
@OptIn(ExperimentalUnitApi::class)
@Composable
fun CommercialPromptDialog(
    conditionText: String,
    conditionUrl: String,
    onAcceptClicked: () -> Unit,
    onPostponeClicked: () -> Unit,
    onUrlClicked: () -> Unit,
) {
    // The outer column fills the screen with the dark backdrop and centers the card both ways, so
    // any leftover height shows as backdrop above and below the card.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight900),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 12dp side padding sits inside the normalized width, so on a tablet the card content
        // gets 500 - 2 * 12 = 476dp.
        Column(
            modifier = Modifier.normalizedWidth(ScreenConfiguration.isTablet()).padding(
                horizontal = 12.dp,
                vertical = 0.dp
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillWidth scales the logo to the card width and sets its height from the image's
            // aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_cm_logo),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PlayTheme.colors.neutralMidnight),
                contentScale = ContentScale.FillWidth
            )
            // background is applied before padding, so the 16dp inset is painted in the card
            // colour instead of leaving an unpainted gap.
            Column(
                modifier = Modifier
                    .background(PlayTheme.colors.neutral800)
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Header()
                Spacer(Modifier.height(20.dp))
                Content()
                Spacer(Modifier.height(8.dp))
                // Condition can emit nothing, as described below. In that case the 8dp and 32dp
                // spacers meet with no text between them, leaving a 40dp gap under Content.
                Condition(conditionText, conditionUrl, onUrlClicked)
                Spacer(Modifier.height(32.dp))
                CommercialPromptActions(
                    onAcceptClicked = onAcceptClicked,
                    onPostponeClicked = onPostponeClicked,
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun CommercialPromptActions(
    onAcceptClicked: () -> Unit,
    onPostponeClicked: () -> Unit,
) {
    // The Row is not stretched to full width, so the centering column places the pair of buttons
    // as one centered group. Arrangement.Start only matters inside the Row's own width.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Postpone comes first and uses MotorButtonM's default colour. Accept follows 16dp later
        // and uses neutralWhite.
        MotorButtonM(
            onButtonClicked = { onPostponeClicked() }
        ) {
            Text(text = stringResource(id = R.string.commercial_prompt_postpone))
        }
        Spacer(Modifier.width(16.dp))
        MotorButtonM(
            onButtonClicked = { onAcceptClicked() },
            color = PlayTheme.colors.neutralWhite
        ) {
            Text(text = stringResource(id = R.string.commercial_prompt_accept))
        }
    }
}

@Composable
private fun Header() {
    // With fillMaxWidth and the default alignment, the heading starts at the leading edge even
    // though the column centers its children.
    Text(
        text = stringResource(id = R.string.commercial_prompt_header),
        modifier = Modifier.fillMaxWidth(),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.subHeadlineS
    )
}

@Composable
private fun Content() {
    // This uses the same full-width, start-aligned layout as Header, but with the smaller body
    // style.
    Text(
        text = stringResource(id = R.string.commercial_prompt_content),
        modifier = Modifier.fillMaxWidth(),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.bodyS
    )
}

@ExperimentalUnitApi
@Composable
private fun Condition(conditionText: String, conditionUrl: String, onUrlClicked: () -> Unit) {
    // If the phrase is absent, split returns a single piece, so size stays 1 and Condition draws
    // nothing. With one occurrence, piece 0 is the lead-in and piece 1 is the rest. If the phrase
    // occurs more than once, pieces from index 2 onward are not appended.
    val splitConditionText = conditionText.split("TV 2s produkter og partnerskaber")
    if (splitConditionText.size > 1) {
        // All three spans repeat bodyS size and family, so the link differs from the grey text
        // only in colour and underline.
        val annotatedText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = PlayTheme.colors.neutral400,
                    fontSize = PlayTheme.typography.bodyS.fontSize,
                    fontFamily = PlayTheme.typography.bodyS.fontFamily
                )
            ) { append(splitConditionText[0] + " ") }

            // The URL is used as both tag and value. The click handler looks annotations up by
            // this same tag. The annotation stays open until pop(), so it covers the link phrase
            // only.
            pushStringAnnotation(
                tag = conditionUrl,
                annotation = conditionUrl
            )
            withStyle(
                SpanStyle(
                    color = PlayTheme.colors.semanticLinkOnDark,
                    fontSize = PlayTheme.typography.bodyS.fontSize,
                    fontFamily = PlayTheme.typography.bodyS.fontFamily,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("TV 2s produkter og partnerskaber")
            }

            pop()

            // This is appended after pop(), so the trailing text carries the style but no
            // annotation.
            withStyle(
                SpanStyle(
                    color = PlayTheme.colors.neutral400,
                    fontSize = PlayTheme.typography.bodyS.fontSize,
                    fontFamily = PlayTheme.typography.bodyS.fontFamily
                )
            ) { append(splitConditionText[1]) }
        }

        // A tap reports a character offset. Querying the range offset..offset under the URL tag
        // returns an annotation only inside the link phrase, so taps on the grey text do nothing.
        // For example, offset 0 lies in the lead-in and finds none.
        ClickableText(
            text = annotatedText,
            modifier = Modifier.fillMaxWidth(),
            onClick = { offset ->
                annotatedText.getStringAnnotations(conditionUrl, offset, offset)
                    .firstOrNull()?.let {
                        onUrlClicked()
                    }
            }
        )
    }
}

/**
 * requiredWidth ignores the incoming constraints. On a tablet narrower than 500dp, the card keeps
 * 500dp and overflows evenly on both sides, while phones simply take the parent's full width.
 */
private fun Modifier.normalizedWidth(
    isTablet: Boolean
) = if (isTablet) requiredWidth(500.dp) else fillMaxWidth()

@Preview(name = "Phone Preview")
@Composable
@ExperimentalUnitApi
private fun PreviewCommercialPromptDialogView() {
    PlayTheme {
        // The sample text contains the link phrase exactly once, so Condition takes its two-piece
        // branch and renders the link.
        CommercialPromptDialog(
            conditionText = "Ved at tillade målrettet markedsføring modtager du relevante TV 2s produkter og partnerskaber, som du kan logge på andre enheder med denne konto og bruge på dit maks. 4K-abonnement. Du kan altid tilbagekalde samtykke under Indstillinger > Privatlivsindstillinger.",
            conditionUrl = "",
            onAcceptClicked = {},
            onPostponeClicked = {},
            onUrlClicked = {}
        )
    }
}

/**
 * The 800dp width only sets the preview canvas. Tablet layout still depends on
 * ScreenConfiguration.isTablet(), not on this width.
 */
@Preview(name = "tablet Preview", widthDp = 800)
@Composable
@ExperimentalUnitApi
private fun PreviewCommercialPromptDialogViewTablet() {
    PlayTheme {
        // The tablet preview gets the phone layout unless ScreenConfiguration.isTablet() returns
        // true while the preview renders.
        CommercialPromptDialog(
            conditionText = "Ved at tillade målrettet markedsføring modtager du relevante TV 2s produkter og partnerskaber, som du kan logge på andre enheder med denne konto og bruge på dit maks. 4K-abonnement. Du kan altid tilbagekalde samtykke under Indstillinger > Privatlivsindstillinger.",
            conditionUrl = "",
            onAcceptClicked = {},
            onPostponeClicked = {},
            onUrlClicked = {}
        )
    }
}
