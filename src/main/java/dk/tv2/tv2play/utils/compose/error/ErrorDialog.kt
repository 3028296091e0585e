/*
 * Shows a modal error dialog built from a TvPlayError, or hands offline errors to OfflineDialog
 * instead. The dialog stacks the title, the message, optional extra details, one button per error
 * action and a footer chosen by error type, all in a padded white column. Dismissing the dialog
 * and pressing any button both call lambdas carried by the TvPlayError, so the caller decides what
 * retry, login and dismiss do. Only duplicate live stream errors get a footer: a sentence ending
 * in a tappable help link whose URL is passed to onFooterLinkClick.
 */
package dk.tv2.tv2play.utils.compose.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.theme.tv2Bold
import dk.tv2.tv2play.ui.offline.OfflineDialog
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM
import dk.tv2.tv2play.utils.error.entity.AdditionalErrorInfo
import dk.tv2.tv2play.utils.error.entity.ErrorActionType
import dk.tv2.tv2play.utils.error.entity.ErrorFooterInfo
import dk.tv2.tv2play.utils.error.entity.ErrorType
import dk.tv2.tv2play.utils.error.entity.TvPlayError

@Composable
fun ErrorDialog(tvPlayError: TvPlayError, info: ErrorFooterInfo = ErrorFooterInfo.Empty, onFooterLinkClick: (String) -> Unit = {}) {
    // Offline errors skip the column layout entirely, but dismissing still ends in the same
    // dismissAction as the other dialog.
    if (tvPlayError.errorMessage.type == ErrorType.OFFLINE) {
        OfflineDialog { tvPlayError.dismissAction() }
    } else {
        Dialog(onDismissRequest = { tvPlayError.dismissAction() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PlayTheme.colors.neutralWhite)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { 
                Title(tvPlayError.errorMessage.title)
                Spacer(Modifier.height(20.dp))
                Description(tvPlayError.errorMessage.message)
                // Emits nothing when the info is empty, so the description then sits directly
                // above the second 20dp spacer.
                AdditionalDetails(tvPlayError.errorMessage.additionalInfo)
                Spacer(Modifier.height(20.dp))
                ButtonRow(tvPlayError)
                // With the default ErrorFooterInfo.Empty, whether anything shows here depends on
                // the isEmpty check in DuplicateLiveStreamInfoLink.
                Footer(tvPlayError.errorMessage.type, info, onFooterLinkClick)
            }
        }
    }
}

@Composable
private fun Title(title: String) {
    Text(
        text = title,
        color = PlayTheme.colors.neutralMidnight,
        style = PlayTheme.typography.subHeadlineS
    )
}

@Composable
private fun Description(description: String) {
    Text(
        text = description,
        color = PlayTheme.colors.neutralMidnight,
        style = PlayTheme.typography.bodyS
    )
}

@Composable
private fun ButtonRow(tvPlayError: TvPlayError) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Buttons appear in the order of the actions list, and an empty list leaves the row empty.
        tvPlayError.errorMessage.actions.forEach {
            // RETRY and LOGIN map to their own lambdas, and every other action type falls back to
            // dismissing.
            val onAction = when (it.type) {
                ErrorActionType.RETRY -> tvPlayError.retryAction
                ErrorActionType.LOGIN -> tvPlayError.loginAction
                else -> tvPlayError.dismissAction
            }
            ErrorButton(it.message) { onAction() }
        }
    }
}

@Composable
private fun AdditionalDetails(info: AdditionalErrorInfo) {
    if (!info.isEmpty()) {
        Text(
            text = info.header,
            modifier = Modifier.padding(top = 8.dp),
            color = PlayTheme.colors.neutralMidnight,
            fontWeight = FontWeight.ExtraBold,
            style = PlayTheme.typography.bodyS,
        )
        Text(
            text = info.details,
            color = PlayTheme.colors.neutralMidnight,
            style = PlayTheme.typography.bodyS,
        )
    }
}

@Composable
fun Footer(errorType: ErrorType, errorFooterInfo: ErrorFooterInfo, onFooterLinkClick: (String) -> Unit) {
    // Only DUPLICATE_LIVE_STREAM produces footer content; every other type adds nothing to the
    // column.
    when (errorType) {
        ErrorType.DUPLICATE_LIVE_STREAM -> DuplicateLiveStreamInfoLink(errorFooterInfo, onFooterLinkClick = onFooterLinkClick)
        else -> { }
    }
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun DuplicateLiveStreamInfoLink(
    errorFooterInfo: ErrorFooterInfo,
    modifier: Modifier = Modifier,
    onFooterLinkClick: (String) -> Unit
) {
    // Returning before the text is built means an empty footer also skips the 15dp top padding, so
    // it takes no space.
    if (errorFooterInfo.isEmpty()) {
        return
    }
    val helpTag = "help_click_tag"
    val link = errorFooterInfo.linkText
    // The added space shifts the link ranges below by the full prefix length. For example, the
    // prefix "Need help?" becomes 11 characters, so a 9-character link spans offsets 11 to 20.
    val prefix = errorFooterInfo.prefix + " "
    val bold = tv2Bold
    val annotatedText = buildAnnotatedString {
        append(prefix)
        addStyle(
            style = SpanStyle(
                color = PlayTheme.colors.neutralMidnight,
                fontFamily = bold
            ),
            start = 0,
            end = prefix.length
        )
        // This annotation covers the same range as the link text, but clicks are detected through
        // the tagged string annotation below, not through this one.
        addUrlAnnotation(
            urlAnnotation = UrlAnnotation(errorFooterInfo.url),
            start = prefix.length,
            end = prefix.length + link.length,
        )
        // The tag is pushed just before the link is appended and popped just after it, so its
        // range matches the link characters exactly.
        pushStringAnnotation(tag = helpTag, annotation = "true")
        append(link)
        pop()
        addStyle(
            style = SpanStyle(
                color = PlayTheme.colors.semanticLinkOnDark
            ),
            start = prefix.length,
            end = prefix.length + link.length
        )
    }
    // The span colours added above cover every character, so they win over this white base colour;
    // the base style still sets font and centring.
    val style = PlayTheme.typography.bodyS.merge(
        TextStyle(
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Center
        )
    )

    ClickableText(
        text = annotatedText,
        modifier = modifier.padding(top = 15.dp),
        style = style,
        onClick = remember(annotatedText, onFooterLinkClick, errorFooterInfo) {
            { offset ->
                val linkOnClick: List<AnnotatedString.Range<String>> = annotatedText.getStringAnnotations(start = offset, end = offset)
                // Only the first annotation found at the tapped character is checked. A tap on the
                // prefix finds none, so only taps on the link text forward the URL.
                linkOnClick.firstOrNull().let { link ->
                    if (link?.tag == helpTag) {
                        onFooterLinkClick(errorFooterInfo.url)
                    }
                }
            }
        }
    )
}

/**
 * Every action button gets the same dark fill and white label, and the given lambda runs when it
 * is clicked.
 */
@Composable
private fun ErrorButton(text: String, onClick: () -> Unit) {
    MotorButtonM(
        color = PlayTheme.colors.neutralMidnight,
        onButtonClicked = onClick
    ) {
        ButtonTextM(
            text = text,
            color = PlayTheme.colors.neutralWhite
        )
    }
}
