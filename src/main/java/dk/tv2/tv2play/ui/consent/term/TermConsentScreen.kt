/*
 * Renders a full-screen consent dialog for one term. TermConsentScreen flattens a Term into plain
 * values and passes them to TermDialog, which draws a white card with the logo, title, body,
 * optional last-updated date and actions, then a dark footer with a help link underneath. The
 * checkbox state is hoisted: the caller supplies isChecked and gets changes through
 * onCheckChanged, and accept stays disabled until the box is ticked, except for "info" terms,
 * which show only an OK button. Link texts are annotated strings whose link span carries a
 * "clickable" tag, and each tap is resolved by looking up the annotation at the tapped character
 * offset.
 */
package dk.tv2.tv2play.ui.consent.term

import androidx.compose.ui.text.ExperimentalTextApi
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.login.consent.Term
import dk.tv2.android.login.utils.date.TimeFormatter
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.theme.tv2Bold
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

/**
 * Null description and contextText become empty strings. The subtype check ignores case, so "INFO"
 * also counts as an info term, while a null subtype compares unequal and yields a regular term
 * with checkbox and cancel.
 */
@Composable
fun TermConsentScreen(
    term: Term,
    isChecked: Boolean,
    onTermLinkClicked: (url: String) -> Unit,
    onHelpLinkClicked: (url: String) -> Unit,
    onCancelClicked: () -> Unit,
    onAcceptClicked: () -> Unit,
    onCheckChanged: (Boolean) -> Unit
) = TermDialog(
    title = term.description.orEmpty(),
    content = term.contextText.orEmpty(),
    lastUpdated = term.validFrom,
    url = term.conditionUrl,
    isTermInfoType = term.conditionSubType.equals("info", ignoreCase = true),
    isChecked = isChecked,
    onTermLinkClicked = onTermLinkClicked,
    onHelpLinkClicked = onHelpLinkClicked,
    onCancelClicked = onCancelClicked,
    onAcceptClicked = onAcceptClicked,
    onCheckChanged = onCheckChanged
)

/**
 * Lays out the optional acknowledge checkbox above a centred row of buttons; the layout depends
 * only on isTermInfoType and isChecked.
 */
@Composable
private fun TermDialogActions(
    title: String,
    url: String?,
    isTermInfoType: Boolean,
    isChecked: Boolean,
    onAcceptClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onTermLinkClicked: (url: String) -> Unit,
    onCheckChanged: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Info terms need no acknowledgement, so the checkbox and its trailing gap are left out
        // entirely.
        if (!isTermInfoType) {
            TermCheckbox(
                checkboxText = stringResource(R.string.consent_term_checkbox_acknowledge),
                linkText = title,
                url = url,
                isChecked = isChecked,
                onLinkClicked = onTermLinkClicked,
                onCheckChanged = onCheckChanged
            )
            // The gap sits inside the branch so info terms do not get an empty 32dp band above the
            // OK button.
            Spacer(modifier = Modifier.height(32.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel is offered only for regular terms; an info term can only be dismissed through
            // OK.
            if (!isTermInfoType) {
                Button(
                    onClick = onCancelClicked,
                    modifier = Modifier.height(40.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = PlayTheme.colors.neutralMidnight200,
                        contentColor = PlayTheme.colors.neutralMidnight
                    ),
                    elevation = null
                ) {
                    Text(
                        text = stringResource(R.string.consent_button_cancel),
                        style = PlayTheme.typography.buttonLabelM,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Enabled when the term is informational or the box is ticked. For example, a regular
            // term with isChecked false disables the button and shows the neutral300/neutral500
            // disabled colours.
            Button(
                onClick = onAcceptClicked,
                modifier = Modifier.height(40.dp),
                enabled = isTermInfoType || isChecked,
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PlayTheme.colors.neutralMidnight,
                    contentColor = PlayTheme.colors.neutralWhite,
                    disabledContainerColor = PlayTheme.colors.neutral300,
                    disabledContentColor = PlayTheme.colors.neutral500
                ),
                elevation = null
            ) {
                // The same button reads OK for info terms and Accept otherwise, and it always
                // calls onAcceptClicked.
                Text(
                    text = if (isTermInfoType) stringResource(R.string.consent_button_ok) else stringResource(R.string.consent_button_accept),
                    style = PlayTheme.typography.buttonLabelM,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The outer column fills the screen and centres the card and footer vertically as one stacked
 * group on the dark background.
 */
@Composable
fun TermDialog(
    title: String,
    content: String,
    lastUpdated: String?,
    url: String?,
    isTermInfoType: Boolean,
    isChecked: Boolean,
    onTermLinkClicked: (url: String) -> Unit,
    onHelpLinkClicked: (url: String) -> Unit,
    onCancelClicked: () -> Unit,
    onAcceptClicked: () -> Unit,
    onCheckChanged: (Boolean) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(PlayTheme.colors.neutralMidnight900),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The width is applied before the padding, so on tablets the 500dp box keeps 12dp per side
    // inside it, leaving 476dp for the card.
    Card(
        modifier = Modifier
            .normalizedWidth(isTablet = ScreenConfiguration.isTablet())
            .padding(horizontal = 12.dp),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = PlayTheme.colors.neutralWhite
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_tv2_danmark),
                modifier = Modifier.height(32.dp),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title,
                color = PlayTheme.colors.neutralMidnight,
                style = PlayTheme.typography.subHeadlineXS
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = content,
                color = PlayTheme.colors.neutralMidnight,
                style = PlayTheme.typography.bodyS
            )
            Spacer(modifier = Modifier.height(20.dp))
            // A null or blank date skips both the text and its 32dp gap; otherwise the raw string
            // goes to TimeFormatter.formatLongDate.
            if (lastUpdated != null && lastUpdated.isNotBlank()) {
                Text(
                    text = stringResource(
                        R.string.consent_title_last_updated,
                        TimeFormatter.formatLongDate(lastUpdated)
                    ),
                    color = PlayTheme.colors.neutral600,
                    style = PlayTheme.typography.bodyXS
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
            // The arguments are positional and onAcceptClicked comes before onCancelClicked. Both
            // have the type () -> Unit, so swapping them would still compile but wire the buttons
            // backwards.
            TermDialogActions(
                title,
                url,
                isTermInfoType,
                isChecked,
                onAcceptClicked,
                onCancelClicked,
                onTermLinkClicked,
                onCheckChanged
            )
        }
    }

    // Footer
    Column(
        modifier = Modifier
            .normalizedWidth(isTablet = ScreenConfiguration.isTablet())
            .padding(horizontal = 12.dp)
            .background(PlayTheme.colors.neutralMidnight)
    ) {
        // Spacers pad the footer band above and below the link text rather than the column having
        // its own padding.
        Spacer(modifier = Modifier.height(24.dp))
        // The help URL is fixed here and passed unchanged to onHelpLinkClicked when the link span
        // is tapped.
        FooterLinkText(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterHorizontally),
            prefix = stringResource(R.string.consent_footer_prefix),
            text = stringResource(R.string.consent_footer_text),
            linkText = stringResource(R.string.consent_footer_link_text),
            url = "https://help.example/",
            onLinkClicked = onHelpLinkClicked
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Pairs the checkbox with a sentence whose trailing part links to the term's condition URL.
 */
@Composable
private fun TermCheckbox(
    checkboxText: String,
    linkText: String,
    url: String?,
    isChecked: Boolean,
    onLinkClicked: (url: String) -> Unit,
    onCheckChanged: (Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Turning off the minimum interactive size stops the checkbox from being padded out to the
        // 48dp touch target, so it lines up with the top of the text.
        CompositionLocalProvider(value = LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckChanged,
                modifier = Modifier.padding(0.dp, 0.dp, 8.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = PlayTheme.colors.neutralMidnight,
                    uncheckedColor = PlayTheme.colors.neutralMidnight700,
                    checkmarkColor = PlayTheme.colors.neutralWhite
                )
            )
        }
        LinkText(
            text = checkboxText,
            linkText = linkText,
            url = url,
            onLinkClicked = onLinkClicked
        )
    }
}

// Fixed width on tablets, full width otherwise.
private fun Modifier.normalizedWidth(isTablet: Boolean) = if (isTablet) {
    // requiredWidth ignores the parent's constraints, so the 500dp width holds even if the parent
    // offers less.
    requiredWidth(500.dp)
} else {
    fillMaxWidth()
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun LinkText(
    text: String,
    linkText: String,
    url: String? = null,
    onLinkClicked: (url: String) -> Unit
) {
    val annotatedString = buildAnnotatedString {
        append(text)
        // The URL annotation is added only for a non-blank url, while the "clickable" tag below is
        // always added.
        if (url != null && url.isNotBlank()) {
            addUrlAnnotation(UrlAnnotation(url), text.length, text.length + linkText.length)
        }
        withAnnotation("clickable", "true") {
            append(linkText)
        }
        addStyle(
            style = SpanStyle(
                color = PlayTheme.colors.semanticLinkOnLight
            ),
            start = text.length,
            end = text.length + linkText.length
        )
    }

    // getStringAnnotations(it, it) collects the annotations covering the tapped offset. A tap on
    // the plain leading text finds none and does nothing.
    ClickableText(
        text = annotatedString,
        style = PlayTheme.typography.bodyS,
        onClick = {
            annotatedString
                .getStringAnnotations(it, it)
                .firstOrNull()
                ?.let { result ->
                    if (result.tag == "clickable" && url != null && url.isNotBlank()) {
                        // The callback fires only when the first annotation found carries the
                        // "clickable" tag and url is non-blank, so a term without a URL shows a
                        // coloured but inert link.
                        onLinkClicked(url)
                    }
                }
        }
    )
}

/**
 * Concatenates a bold prefix, plain text and a coloured link, with each range computed from the
 * lengths before it. For example, prefix 5, text 10 and link 4 chars put the link at 15 to 19.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun FooterLinkText(
    modifier: Modifier = Modifier,
    prefix: String,
    text: String,
    linkText: String,
    url: String,
    onLinkClicked: (url: String) -> Unit
) {
    val annotatedString = buildAnnotatedString {
        append(prefix)
        addStyle(
            style = SpanStyle(
                fontFamily = tv2Bold
            ),
            start = 0,
            end = prefix.length
        )
        append(text)
        // Unlike LinkText, the URL annotation here is added without a blank check, because url is
        // non-null.
        addUrlAnnotation(UrlAnnotation(url), prefix.length + text.length, prefix.length + text.length + linkText.length)
        withAnnotation(tag = "clickable", annotation = "true") {
            append(linkText)
        }
        addStyle(
            style = SpanStyle(
                color = PlayTheme.colors.semanticLinkOnDark
            ),
            start = prefix.length + text.length,
            end = prefix.length + text.length + linkText.length
        )
    }

    // White, centred text is merged over bodyS, and the semanticLinkOnDark span then overrides the
    // white only on the link range.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = PlayTheme.typography.bodyS.merge(
            TextStyle(
                color = PlayTheme.colors.neutralWhite,
                textAlign = TextAlign.Center
            )
        ),
        onClick = {
            annotatedString
                .getStringAnnotations(it, it)
                .firstOrNull()
                ?.let { result ->
                    if (result.tag == "clickable") {
                        // Any tap whose first annotation carries the "clickable" tag forwards the
                        // fixed url, without checking it for blankness.
                        onLinkClicked(url)
                    }
                }
        }
    )
}

/**
 * Wraps the dialog in PlayTheme because every colour and text style is read from it.
 */
@Preview
@Composable
fun TermDialogPreview() = PlayTheme {
    // Uses a regular, unchecked term so the preview shows the checkbox, the cancel button, the
    // disabled accept button and a last-updated line.
    TermDialog(
        title = "Cleopatra reality serie",
        content = "This is a preview not using any real backend data",
        lastUpdated = "28.03.2022",
        url = "https://play.example/",
        isTermInfoType = false,
        isChecked = false,
        onTermLinkClicked = {},
        onHelpLinkClicked = {},
        onCancelClicked = {},
        onAcceptClicked = {},
        onCheckChanged = {}
    )
}
