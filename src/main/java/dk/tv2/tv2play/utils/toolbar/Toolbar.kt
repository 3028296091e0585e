/*
 * Builds the Compose top bars for several screens: a home bar, a search bar, a plain titled bar, a
 * downloads bar and a kids home bar. Each one wraps the Material TopAppBar with the same midnight
 * background and 12dp horizontal content padding, and places its children in the bar's row. None
 * of them owns screen data. Text, visibility flags and click handling arrive as parameters and
 * lambdas, so callers hold the state and receive the events. Only SearchTopAppBar keeps local
 * state: a focus flag that decides whether the system back press is intercepted.
 */
package dk.tv2.tv2play.utils.toolbar

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TopAppBar
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.overlay.components.CastButton
import dk.tv2.tv2play.utils.compose.CircleBox

/**
 * Shows the logo at the start and a categories pill and profile circle at the end. The caller's
 * modifier goes to the TopAppBar itself, and only the pill reports clicks.
 */
@Composable
fun HomeTopAppBar(
    onCategoriesClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = PlayTheme.colors.neutralMidnight,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        Image(
            modifier = Modifier.height(dimensionResource(R.dimen.toolbar_logo_height)),
            painter = painterResource(id = R.drawable.ic_tv2_play),
            contentDescription = stringResource(id = R.string.entity_image_content_description)
        )

        // A weight of 1f takes all leftover row width, so the pill and profile circle stay flush
        // at the end whatever the logo's width.
        Spacer(modifier = Modifier.weight(1f))

        // Modifier order matters here. Clip comes before background so the fill gets the rounded
        // corners, and before clickable so the ripple stays inside the pill. Padding comes last so
        // the inner space is still tappable and coloured.
        Row(
            modifier = Modifier
                .height(32.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(PlayTheme.colors.neutralWhite400)
                .clickable(onClick = { onCategoriesClicked() })
                .padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.toolbar_button_categories),
                style = PlayTheme.typography.buttonLabelS,
                color = PlayTheme.colors.neutralWhite
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ic_down),
                contentDescription = "categories icon"
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // The profile circle has no click handler, so tapping it does nothing.
        CircleBox(
            color = PlayTheme.colors.neutralWhite400,
            content = {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_profile),
                    contentDescription = stringResource(R.string.entity_image_content_description)
                )
            }
        )
    }
}

/**
 * The field is controlled. Each keystroke goes out through onSearchInputChanged, and the field
 * shows only the searchQuery the caller passes back. Unlike HomeTopAppBar, the caller's modifier
 * is applied to the text field, not to the bar.
 */
@Composable
fun SearchTopAppBar(
    searchQuery: String,
    isSearchAction: Boolean,
    onSearchActionClick: () -> Unit,
    onSearchInputChanged: (String) -> Unit,
    onCloseSearchActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    onSaveSearchClick: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // This mirrors whether the field has focus. It gates the BackHandler below, so back presses
    // are intercepted only while the field is focused.
    var isFocused by remember { mutableStateOf(false)}

    TopAppBar(
        backgroundColor = PlayTheme.colors.neutralMidnight,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // This source is handed to BasicTextField so the field's own press events can be observed
        // here. Clicks are not added on top of the field.
        val interactionSource = remember { MutableInteractionSource() }
        // A tap on the search field starts the search action
        LaunchedEffect(interactionSource) {
            // The collect suspends for as long as the effect lives. Because the key is the
            // remembered source, it starts once and restarts only if that source changes. Each
            // completed tap emits one Release, so onSearchActionClick runs once per tap, and a
            // cancelled press does not trigger it.
            interactionSource.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) {
                    onSearchActionClick()
                }
            }
        }

        // The weight lets the field fill the width that is left after the spacer and the optional
        // cancel button.
        BasicTextField(
            modifier = modifier
                .heightIn(min = 32.dp)
                .width(IntrinsicSize.Max)
                .weight(1f)
                .background(
                    color = colorResource(id = R.color.smoke),
                    shape = RoundedCornerShape(11.dp)
                )
                .onFocusChanged {
                    // This also runs when clearFocus is called from back or cancel. In that case
                    // it sets the flag to false, which switches the BackHandler off.
                    isFocused = it.isFocused
                }
                .focusRequester(focusRequester),
            value = searchQuery,
            onValueChange = onSearchInputChanged,
            textStyle = PlayTheme.typography.bodyS.merge(PlayTheme.colors.neutralWhite),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onSaveSearchClick.invoke()
            }),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(PlayTheme.colors.neutralWhite),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically, ) {
                    Box(Modifier.padding(start = 16.dp)) {
                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(id = R.drawable.ic_search),
                            contentDescription = stringResource(R.string.search_search_label)
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))

                    Box(Modifier.padding(end = 16.dp)) {
                        // The placeholder and the field are exclusive. With "" only the title
                        // string shows. Any non-empty query, even "  ", shows innerTextField
                        // instead, because this check uses isEmpty rather than isNotBlank.
                        if (searchQuery.isEmpty()) {
                            Text(
                                modifier = Modifier.height(20.dp),
                                text = stringResource(id = R.string.search_title),
                                color = PlayTheme.colors.neutralWhite,
                                style = PlayTheme.typography.bodyS
                            )
                        } else {
                            innerTextField()
                        }
                    }
                }
            }
        )

        Spacer(Modifier.width(8.dp))

        // The cancel button and the back interception exist only while the caller reports a search
        // action in progress.
        if (isSearchAction) {

            // On back, the handler clears a non-blank query, drops focus, and then reports close.
            // Unlike the cancel button, it never calls onSaveSearchClick, so a query left by back
            // is discarded without being saved.
            BackHandler (isFocused){
                if (searchQuery.isNotBlank()) onSearchInputChanged.invoke("")
                focusManager.clearFocus()
                onCloseSearchActionClick()           }

            val interActionSource = remember { MutableInteractionSource() }
            // The cancel order is: report close first, then save before clearing. Because of this,
            // the caller's query is still non-empty when onSaveSearchClick runs. A blank query
            // such as " " is neither saved nor cleared, and only focus is dropped.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = interActionSource,
                        indication = ripple(bounded = false, radius = 28.dp),
                        onClick = {
                            onCloseSearchActionClick()
                            if (searchQuery.isNotBlank()) {
                                onSaveSearchClick()
                                onSearchInputChanged("")
                            }
                            focusManager.clearFocus()
                        })
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.search_button_cancel),
                    style = PlayTheme.typography.buttonLabelXS,
                    color = PlayTheme.colors.neutralWhite
                )
            }
        }
    }
}

/**
 * Back button, title and actions sit in one full-width Box, each aligned separately. This keeps
 * the title centred in the bar however many side items are shown.
 */
@Composable
fun SimpleTopAppBar(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
    showRadioButton: Boolean = false,
    showCastButton: Boolean = false,
    @StringRes titleResId: Int = -1,
    title: String = "",
    onRadioClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    TopAppBar(
        backgroundColor = PlayTheme.colors.neutralMidnight,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        Box (modifier.fillMaxWidth()) {
            if (showBackButton) {
                // The remembered interaction source lives only while showBackButton is true.
                // Hiding and showing the button again creates a fresh one.
                Box(
                    Modifier
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 16.dp),
                            onClick = { onBackClick.invoke() })
                ) {
                    CircleBox(
                        color = PlayTheme.colors.neutralWhite400,
                        content = {
                            Image(
                                modifier = Modifier
                                    .size(16.dp),
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = stringResource(R.string.entity_image_content_description)
                            )
                        })
                }
            }

            Text(
                modifier = Modifier.align(Alignment.Center),
                text = if (titleResId != -1) stringResource(id = titleResId) else title,
                style = PlayTheme.typography.listTitleXXS,
                color = PlayTheme.colors.neutralWhite
            )

            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd),
            ) {
                // Radio and cast buttons line up from the end edge. When both are shown, radio
                // comes first with an 8dp gap.
                Row(verticalAlignment = Alignment.Top) {

                    if (showRadioButton) {
                        Box(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = 16.dp),
                                    onClick = { onRadioClick.invoke() })
                        ) {
                            CircleBox(
                                content = {
                                    Image(
                                        modifier = Modifier
                                            .size(16.dp),
                                        painter = painterResource(id = R.drawable.ic_radio),
                                        contentDescription = "radio icon"
                                    )
                                })
                        }
                        // The gap is added only together with the radio button, so a cast button
                        // shown alone has no extra space before it.
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    // CastButton is drawn inside its own circle. Its clicks are handled by
                    // CastButton, not by a lambda from this function.
                    if (showCastButton) {
                        CircleBox(
                            color = PlayTheme.colors.neutralWhite400,
                            content = { CastButton() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The back button is always shown here. Only the edit button can be hidden, and both clicks go
 * straight to the caller's lambdas.
 */
@Composable
fun DownloadsTopAppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    isEditVisible: Boolean = true,
    onBackClicked: () -> Unit = {},
    onEditClicked: () -> Unit = {},
) {
    TopAppBar(
        backgroundColor = PlayTheme.colors.neutralMidnight,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        Box (modifier.fillMaxWidth()){
            Box(Modifier.align(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 16.dp),
                    onClick = onBackClicked
                )) {
                CircleBox(
                    color = PlayTheme.colors.neutralWhite400,
                    content = {
                        Image(
                            modifier = Modifier
                                .size(16.dp),
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = stringResource(R.string.entity_image_content_description)
                        )
                    })
            }

            Text(
                modifier = Modifier.align(Alignment.Center),
                text = title.ifEmpty { stringResource(R.string.offline_content_toolbar_title) },
                style = PlayTheme.typography.listTitleXXS,
                color = PlayTheme.colors.neutralWhite,
            )

            // When this is false, nothing at all is placed at the end. The title stays centred
            // because it is aligned on its own in the Box.
            if(isEditVisible){
                Box(Modifier.align(Alignment.CenterEnd)) {
                    Row(verticalAlignment = Alignment.Top) {
                        Box(modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 16.dp),
                                onClick = onEditClicked)){
                            CircleBox(
                                content = {
                                    Image(
                                        modifier = Modifier
                                            .size(16.dp),
                                        painter = painterResource(id = R.drawable.ic_edit),
                                        contentDescription = "edit icon"
                                    )
                                })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Like HomeTopAppBar, this shows the logo at the start, but there is no categories pill or profile
 * circle. The only optional item is a cast button at the end.
 */
@Composable
fun KidsHomeTopAppBar(
    modifier: Modifier = Modifier,
    showCastButton: Boolean = false,
) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = PlayTheme.colors.neutralMidnight,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        Image(
            modifier = Modifier.height(dimensionResource(R.dimen.toolbar_logo_height)),
            painter = painterResource(id = R.drawable.ic_tv2_play),
            contentDescription = stringResource(id = R.string.entity_image_content_description)
        )

        // The weighted spacer pushes the cast circle to the end. When showCastButton is false, the
        // spacer simply fills the rest of the row.
        Spacer(modifier = Modifier.weight(1f))

        if (showCastButton) {
            CircleBox(
                color = PlayTheme.colors.neutralWhite400,
                content = { CastButton() }
            )
        }
    }
}
