/*
 * Builds a profile page in Compose. MyPageScreen waits for the view model's initialized model,
 * then draws a profile frame above a scrolling list whose counts, texts and click handlers all
 * come from that model. MyPageContent picks which rows appear. PageItemRow draws one tappable row
 * with an optional progress indicator and count, and LogoutButton and MyPageDescription finish the
 * unrestricted view. The view model is told each time the screen resumes, and its error is shown
 * whether or not the model has loaded.
 */
package dk.tv2.tv2play.ui.mypage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.compose.navigation.DownloadProgressItem

@Composable
fun MyPageScreen(
    model: MyPageViewModel = hiltViewModel()
) {
    // Fires on every ON_RESUME, so returning from another screen calls onViewResumed again, not
    // only the first composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // While this is null the page content is skipped and only the error dialog below can appear.
    val modelState = model.initializedModel.value
    if (modelState != null) {
        // remember keeps one interaction source across recompositions instead of creating a new
        // one on each pass.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Consumes clicks on the whole surface without showing an indication
        Surface(
            Modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {}
        ) {
            // This outer column does not scroll, so ProfileFrame stays in place while
            // MyPageContent scrolls below it.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(PlayTheme.colors.neutralMidnight),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ProfileFrame()
                Spacer(modifier = Modifier.height(24.dp))
                // The handlers are bound method references on modelState, so each click goes to
                // the model instance read in this composition.
                MyPageContent(
                    onFavouriteClicked = modelState::onFavoritesClicked,
                    onOfflineClicked = modelState::onOfflineClicked,
                    onSettingsClicked = modelState::onSettingsClicked,
                    onDebugMenuClicked = modelState::onDebugMenuClicked,
                    favouriteCount = modelState.favouriteCount,
                    downloadCount = modelState.downloadCount,
                    downloadProgress = modelState.downloadProgress,
                    onLogoutClicked = modelState::onLogoutClicked,
                    name = modelState.name,
                    email = modelState.email,
                    isRestricted = modelState.isRestricted
                )
            }
            // Placed inside the Surface after the column, so ChildLockDialog is composed only once
            // modelState is non-null.
            ChildLockDialog(model)
        }
    }
    // Checked outside the modelState branch, so an error can be shown before the model is
    // initialized.
    if (model.playError != null) {
        ErrorDialog(tvPlayError = model.playError!!)
    }
}

@Composable
private fun MyPageContent(
    onFavouriteClicked: () -> Unit,
    onOfflineClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onDebugMenuClicked: () -> Unit,
    favouriteCount: String,
    downloadCount: String,
    downloadProgress: Float,
    onLogoutClicked: () -> Unit,
    name: String,
    email: String,
    isRestricted: Boolean
) {
    // Only this column scrolls. Rows use fillMaxWidth and keep the screen's horizontal centring.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(PlayTheme.colors.neutralMidnight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        PageItemRow(
            title = R.string.favorite_title,
            onClicked = onFavouriteClicked,
            count = favouriteCount,
            icon = R.drawable.ic_favorite
        )
        Spacer(modifier = Modifier.height(4.dp))
        // A download count of "-1" hides the offline content row
        if (downloadCount != "-1") {
            // downloadProgress is used only by this row, so it has no effect while the row is
            // hidden.
            PageItemRow(
                title = R.string.profile_button_offline_content,
                onClicked = onOfflineClicked,
                count = downloadCount,
                progress = downloadProgress,
                icon = R.drawable.ic_download
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        // A restricted profile sees only the favourites row and, if shown, the offline row.
        // Settings, logout and the logged-in text are all left out.
        if (!isRestricted) {
            PageItemRow(
                title = R.string.my_page_button_settings,
                onClicked = onSettingsClicked,
                icon = R.drawable.ic_settings
            )
            // Together with the next spacer this gives a 4 + 24 = 28 dp gap between the settings
            // row and the logout button.
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(modifier = Modifier.height(24.dp))
            LogoutButton(onLogoutClicked)
            Spacer(modifier = Modifier.height(24.dp))
            MyPageDescription(name = name, email = email)
        }
    }
}

/**
 * Draws one list row. With an empty count and a progress of 0f, the defaults, only the icon, title
 * and trailing arrow are drawn, as for the settings row.
 */
@Composable
private fun PageItemRow(
    @StringRes title: Int,
    onClicked: () -> Unit,
    count: String = "",
    progress: Float = 0f,
    @DrawableRes icon: Int,
) {
    // Modifier order matters here. The first 12 dp padding lies outside the background and the
    // click area, so the row is inset from the screen edges. The later 16 dp padding lies inside,
    // so the tappable area also covers the space around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(PlayTheme.colors.neutral900)
            .clickable { onClicked() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so the row is described to accessibility services by its
            // title text alone.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = PlayTheme.colors.neutralWhite

            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(id = title),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelS
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Zero or negative progress hides the indicator and its 8 dp spacer.
            if (progress > 0f) {
                DownloadProgressItem(downloadProgress = progress)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // An empty count hides both the text and its 4 dp spacer, leaving only the arrow.
            if (count.isNotEmpty()) {
                Text(
                    text = count,
                    color = PlayTheme.colors.neutral400,
                    style = PlayTheme.typography.labelS
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PlayTheme.colors.neutral400
            )
        }
    }
}

@Composable
private fun LogoutButton(onClicked: () -> Unit) {
    // A transparent container lets the column's background show through, so only the label is
    // visible.
    val buttonColours = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent
    )
    Button(
        onClick = { onClicked() },
        modifier = Modifier.height(40.dp),
        colors = buttonColours,
    ) {
        Text(
            text = stringResource(id = R.string.my_page_log_out_btn_title),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelS
        )
    }
}

@Composable
private fun MyPageDescription(
    name: String,
    email: String
) {
    // The bold-name form is used only when both values are non-empty.
    if (name.isNotEmpty() && email.isNotEmpty()) {
        val text = stringResource(
            id = R.string.my_page_label_you_are_logged_in_as,
            name,
            email
        )
        // indexOf finds the first place the name occurs in the formatted text. For example, in "A
        // Demo Profile B" it gives 2, and the end index is 2 + 12 = 14.
        val boldTextIndex = text.indexOf(name)
        val endOfBoldTextIndex = boldTextIndex + name.count()

        val annotatedString = buildAnnotatedString {
            // The text is split into the part before the name, the name in bold, and the rest, so
            // the template's own wording and order are kept.
            this.append(text.substring(0, boldTextIndex))
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                this.append(name)
            }
            // text.count() equals the string's length, so this appends everything after the name.
            this.append(text.substring(endOfBoldTextIndex, text.count()))
        }

        Text(
            text = annotatedString,
            color = PlayTheme.colors.neutral500,
            style = PlayTheme.typography.bodyXS,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    } else if (email.isNotEmpty()) {
        val text = stringResource(R.string.my_page_label_alt_you_are_logged_in_as, email)
        Text(
            text = text,
            color = PlayTheme.colors.neutral500,
            style = PlayTheme.typography.bodyXS,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }

}

/**
 * Renders the bold-name form with fixed sample values inside the theme.
 */
@Preview
@Composable
fun MyPageDescriptionPReview() = PlayTheme {
    MyPageDescription(name = "Child Profile 1", email = "viewer@mail.example")
}

@Preview
@Composable
fun MyPageContentPreview() = PlayTheme {
    MyPageContent(
        onFavouriteClicked = {},
        onOfflineClicked = {},
        onSettingsClicked = {},
        onDebugMenuClicked = {},
        favouriteCount = "0",
        downloadCount = "0",
        downloadProgress = 0f,
        onLogoutClicked = {},
        isRestricted = false,
        name = "Demo Profile",
        email = "viewer@mail.example"
    )
}
