/*
 * Renders the profile create-and-edit screen with Jetpack Compose. ProfileDetailsScreen reads
 * values and handlers from ProfileDetailsViewModel and hands them, as plain arguments, to the
 * stateless ProfileContent; the previews call ProfileContent the same way. ProfileContent stacks
 * an optional subtitle, the ProfileFrame (the name form with a circular avatar laid over its top
 * edge), an optional privacy row and an optional delete dialog. The newProfile and primary flags
 * decide which subtitle, buttons and privacy row appear. The only state kept inside this code is
 * the name field's focus flag, which picks the field's border color.
 */
package dk.tv2.tv2play.ui.profile.details

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.request.ImageRequest
import dk.tv2.play.data.profile.Avatar
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.profile.edit.DeleteProfileDialog
import dk.tv2.tv2play.ui.profile.error.ProfileErrorDialog
import dk.tv2.tv2play.utils.compose.CircularProgressIndicatorBox
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

/**
 * Used for the avatar box, its image and its overlay. Half of it sets the info frame's offset, so
 * the avatar's center lies on the frame's top edge: 136dp / 2 = 68dp.
 */
private val AVATAR_SIZE = 136.dp

/**
 * Width of the outline drawn around the profile name field.
 */
private val BORDER_WIDTH = 1.dp

/**
 * Pulls its state from the view model and forwards every user action as a method reference. Only
 * avatarFlow is collected as Compose state; the other values are read from the model's properties
 * each time this function recomposes.
 */
@Composable
fun ProfileDetailsScreen(
    model: ProfileDetailsViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function on each new avatar emission, so a changed avatar
    // reaches ProfileAvatar without further wiring.
    val avatar by model.avatarFlow.collectAsState()
    ProfileContent(
        profileName = model.profileName,
        avatar = avatar,
        restricted = model.isRestricted,
        primary = model.isPrimary,
        saveEnabled = model.isSaveEnabled,
        showDeleteDialog = model.showDeleteDialog,
        newProfile = model.isNewProfile(),
        onChangeAvatarClicked = model::onChangeAvatarClicked,
        onCancelClicked = model::onCancelClicked,
        onProfileNameChange = model::onProfileNameChange,
        onSaveClicked = model::onSaveClicked,
        onDeleteClicked = model::onDeleteProfileClicked,
        onDeleteDialogDeleteClicked = model::onDeleteDialogDeleteClicked,
        onDeleteDialogCancelClicked = model::onDeleteDialogCancelClicked,
        onPrivacyClicked = model::onPrivacyClicked,
        profileNameError = model.profileNameError
    )
    // The indicator is added next to the content rather than replacing it, so the form stays in
    // the tree while loading is true.
    if (model.loadingState) {
        CircularProgressIndicatorBox()
    }
    // The dialog stays up for as long as showErrorDialog is true; its OK button hands control back
    // to the model.
    if (model.showErrorDialog) {
        ProfileErrorDialog {
            model.onErrorDialogOkClicked()
        }
    }
}

/**
 * Stateless, so previews can drive it with fixed values. The three delete callbacks default to
 * no-ops, which lets callers that never show delete controls leave them out.
 */
@Composable
internal fun ProfileContent(
    profileName: String,
    avatar: Avatar,
    restricted: Boolean,
    primary: Boolean,
    saveEnabled: Boolean,
    showDeleteDialog: Boolean,
    newProfile: Boolean,
    onChangeAvatarClicked: () -> Unit,
    onProfileNameChange: (String) -> Unit,
    onCancelClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteClicked: () -> Unit = {},
    onDeleteDialogDeleteClicked: () -> Unit = {},
    onDeleteDialogCancelClicked: () -> Unit = {},
    onPrivacyClicked: () -> Unit,
    profileNameError: ProfileNameError
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight)
            .padding(horizontal = 12.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only new or primary profiles get a subtitle; an existing non-primary profile shows
            // none. ProfileSubtitle picks which text.
            if (newProfile || primary) {
                Spacer(modifier = Modifier.height(8.dp))
                ProfileSubtitle(
                    primary = primary,
                    restricted = restricted
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            // Arguments are passed by position, so their order must match ProfileFrame's
            // parameters exactly. newProfile and primary are both Booleans, and swapping them
            // would still compile.
            ProfileFrame(
                newProfile,
                primary,
                profileName,
                avatar,
                onChangeAvatarClicked,
                onProfileNameChange,
                saveEnabled,
                onCancelClicked,
                onSaveClicked,
                onDeleteClicked,
                profileNameError
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The privacy row appears only while a profile is being created.
            if (newProfile) {
                PrivacyPolicyFrame(onClicked = onPrivacyClicked)
            }
            // The dialog receives the current text of the name field, which may hold unsaved edits
            // rather than the stored name.
            if (showDeleteDialog) {
                DeleteProfileDialog(
                    name = profileName,
                    onCancelClicked = onDeleteDialogCancelClicked,
                    onDeleteClicked = onDeleteDialogDeleteClicked
                )
            }
        }
    }
}

/**
 * Both children are aligned TopCenter in one Box. The info frame comes first and the avatar
 * second, so the avatar draws over the frame's top edge.
 */
@Composable
fun ProfileFrame(
    newProfile: Boolean,
    primary: Boolean,
    profileName: String,
    avatar: Avatar,
    onChangeAvatarClicked: () -> Unit,
    onProfileNameChange: (String) -> Unit,
    saveEnabled: Boolean,
    onCancelClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    profileNameError: ProfileNameError
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        ProfileInfoFrame(
            newProfile = newProfile,
            primary = primary,
            profileName = profileName,
            onProfileNameChange = onProfileNameChange,
            saveEnabled = saveEnabled,
            onCancelClicked = onCancelClicked,
            onSaveClicked = onSaveClicked,
            onDeleteClicked = onDeleteClicked,
            profileNameError = profileNameError
        )
        ProfileAvatar(
            avatar = avatar,
            onChangeAvatarClicked = onChangeAvatarClicked
        )
    }
}

/**
 * clickable comes after padding in the modifier chain, so only the area inside the 16dp padding
 * reacts to taps, while the background covers the full row.
 */
@Composable
fun PrivacyPolicyFrame(onClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutral900)
            .padding(16.dp)
            .clickable { onClicked() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.create_profile_privacy_title),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelS
        )
        // The weighted spacer takes up all the free width, pushing the link icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ic_link),
            contentDescription = null,
            tint = PlayTheme.colors.neutralWhite
        )
    }
}

/**
 * Lays out the name field, an optional error line and the action buttons inside a panel whose top
 * starts halfway down the avatar.
 */
@Composable
fun ProfileInfoFrame(
    newProfile: Boolean,
    primary: Boolean,
    profileName: String,
    onProfileNameChange: (String) -> Unit,
    saveEnabled: Boolean,
    onCancelClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    profileNameError: ProfileNameError
) {
    // Any value other than ProfileNameError.EMPTY counts as an error; EMPTY is the state in which
    // no error line or red border is shown.
    val isError = profileNameError != ProfileNameError.EMPTY
    // The top padding comes before background, so the first 68dp stay transparent and the panel
    // only begins at the avatar's center.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // The avatar overlaps the top half of this frame
            .padding(top = AVATAR_SIZE / 2)
            .background(PlayTheme.colors.neutral900)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clears the lower half of the avatar that overlaps the panel, plus a 24dp gap: 68dp +
        // 24dp = 92dp before the name field.
        Spacer(Modifier.height(AVATAR_SIZE / 2 + 24.dp))

        ProfileNameInputField(profileName, onProfileNameChange, isError)

        // The message comes from the error value's own string resource, so each error case carries
        // its own text.
        if (isError) {
            Spacer(modifier = Modifier.height(4.dp))
            ErrorText(resId = profileNameError.resId)
        }
        Spacer(modifier = Modifier.height(32.dp))

        // Passed by position, in the same order as ProfileButtons declares its parameters.
        ProfileButtons(
            newProfile, primary, saveEnabled, onCancelClicked, onSaveClicked, onDeleteClicked
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Chooses the secondary button. A new profile gets Cancel; an existing non-primary profile gets
 * Delete; an existing primary profile gets only Save. newProfile is checked first, so a new
 * profile that is also primary still gets Cancel.
 */
@Composable
private fun ProfileButtons(
    newProfile: Boolean,
    primary: Boolean,
    saveEnabled: Boolean,
    onCancelClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (newProfile) {
            CancelButton(onCancelClicked)
            Spacer(modifier = Modifier.width(16.dp))
        } else if (!primary) {
            DeleteButton(onDeleteClicked)
            Spacer(modifier = Modifier.width(16.dp))
        }
        SaveButton(saveEnabled, onSaveClicked)
    }
}

/**
 * When enabled is false the button uses the neutral800/neutral500 pair and ignores taps.
 */
@Composable
private fun SaveButton(enabled: Boolean, onClicked: () -> Unit) {
    Button(
        onClick = onClicked,
        modifier = Modifier.height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PlayTheme.colors.neutralWhite,
            contentColor = PlayTheme.colors.neutralMidnight,
            disabledContainerColor = PlayTheme.colors.neutral800,
            disabledContentColor = PlayTheme.colors.neutral500
        )
    ) {
        Text(
            text = stringResource(R.string.save_changes_label),
            style = PlayTheme.typography.buttonLabelM
        )
    }
}

/**
 * primary is checked before restricted, so a primary profile always gets the primary description
 * whatever restricted holds. Example: primary = false, restricted = true gives the child-profile
 * subtitle.
 */
@Composable
fun ProfileSubtitle(primary: Boolean, restricted: Boolean) {
    Text(
        text =
        if (primary) stringResource(R.string.edit_profile_primary_description)
        else if (restricted) stringResource(R.string.create_child_profile_subtitle)
        else stringResource(R.string.create_profile_subtitle),
        color = PlayTheme.colors.neutral400,
        style = PlayTheme.typography.bodyXS,
        textAlign = TextAlign.Center
    )
}

/**
 * Single-line name input. Its border color reflects error and focus, and the built-in indicator
 * lines are made transparent, so the border is the only outline. The Done key only hides the
 * keyboard; it does not call onSaveClicked.
 */
@Composable
private fun ProfileNameInputField(
    profileName: String,
    onProfileNameChange: (String) -> Unit,
    isError: Boolean
) {
    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Provided through CompositionLocalProvider so that only this field's selection handles and
    // highlight use these colors.
    val textSelectionColors = TextSelectionColors(
        handleColor = Color.White,
        backgroundColor = PlayTheme.colors.neutralMidnight,
    )

    // Kept with remember, so it survives recomposition but goes back to false whenever the field
    // leaves and re-enters composition.
    var isFocused by remember { mutableStateOf(false) }
    val borderColor = getBorderColor(isError, isFocused)

    CompositionLocalProvider(
        LocalTextSelectionColors provides textSelectionColors,
    ) {
        TextField(
            value = profileName,
            onValueChange = onProfileNameChange,
            modifier = Modifier
                .fillMaxWidth()
                .border(BORDER_WIDTH, borderColor)
                .onFocusChanged { isFocused = it.isFocused },
            textStyle = PlayTheme.typography.bodyS.copy(color = Color.White),
            label = { NameLabel() },
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Words,
                autoCorrectEnabled = false,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true,
            shape = RectangleShape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = PlayTheme.colors.neutralWhite,
                unfocusedTextColor = PlayTheme.colors.neutralWhite,
                focusedContainerColor = PlayTheme.colors.neutralWhite300,
                unfocusedContainerColor = PlayTheme.colors.neutralWhite300,
                cursorColor = PlayTheme.colors.neutralWhite,
                errorCursorColor = PlayTheme.colors.semanticErrorOnDark,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedTrailingIconColor = PlayTheme.colors.neutral400,
                unfocusedTrailingIconColor = PlayTheme.colors.neutral400,
                focusedPlaceholderColor = PlayTheme.colors.neutral400,
                unfocusedPlaceholderColor = PlayTheme.colors.neutral400
            )
        )
    }
}

/**
 * Error takes precedence over focus. Example: isError = true and isFocused = true gives
 * semanticErrorOnDark; isError = false and isFocused = true gives neutralWhite.
 */
@Composable
private fun getBorderColor(isError: Boolean, isFocused: Boolean): Color =
    when {
        isError -> PlayTheme.colors.semanticErrorOnDark
        isFocused -> PlayTheme.colors.neutralWhite
        else -> PlayTheme.colors.neutral600
    }

/**
 * Differs from DeleteButton only in its label; both use MotorButtonM with a centered single-text
 * row.
 */
@Composable
private fun CancelButton(onClicked: () -> Unit) {
    MotorButtonM(onButtonClicked = onClicked) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cancel_label),
                style = PlayTheme.typography.buttonLabelM
            )
        }
    }
}

@Composable
private fun DeleteButton(onClicked: () -> Unit) {
    MotorButtonM(onButtonClicked = onClicked) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.delete_profile_button_label),
                style = PlayTheme.typography.buttonLabelM
            )
        }
    }
}

/**
 * clickable is set on the outer square Box, which is not clipped, so taps in the corners outside
 * the circle also trigger onChangeAvatarClicked. The placeholder drawable is given to the image
 * request and shows while the image is not yet available.
 */
@Composable
private fun ProfileAvatar(avatar: Avatar, onChangeAvatarClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .size(AVATAR_SIZE)
            .clickable(onClick = onChangeAvatarClicked),
        contentAlignment = Alignment.TopStart
    ) {
        // The image and the overlay are both sized to AVATAR_SIZE and clipped to a circle, so the
        // overlay covers exactly the visible avatar.
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(
                avatar.url,
                ImageRequest.Builder(LocalContext.current)
                    .placeholder(R.drawable.ic_default_profile)
            ),
            contentDescription = null,
            modifier = Modifier
                .size(AVATAR_SIZE)
                .clip(CircleShape)
        )
        // Edit overlay drawn on top of the avatar image
        Box(
            modifier = Modifier
                .size(AVATAR_SIZE)
                .clip(CircleShape)
                .background(PlayTheme.colors.neutralMidnight700),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = PlayTheme.colors.neutralWhite
            )
        }
    }
}

/**
 * Draws a warning icon followed by the message, both in the error color. The 16dp horizontal
 * padding adds to the parent column's own 16dp padding.
 */
@Composable
private fun ErrorText(@StringRes resId: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            tint = PlayTheme.colors.semanticErrorOnDark
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(resId),
            color = PlayTheme.colors.semanticErrorOnDark,
            style = PlayTheme.typography.labelXS
        )
    }
}

/**
 * Internal so that other screens in this module can reuse the same field label.
 */
@Composable
internal fun NameLabel() {
    Text(
        text = stringResource(R.string.create_profile_name_placeholder),
        color = PlayTheme.colors.neutral400
    )
}

/**
 * Renders a profile that is both new and primary: primary subtitle, Cancel and Save buttons, and
 * the privacy row.
 */
@Preview
@Composable
fun ProfileScreenPreviewPrimary() {
    PlayTheme {
        ProfileContent(
            profileName = "Sample Profile",
            avatar = Avatar("", "Title", ""),
            restricted = false,
            primary = true,
            showDeleteDialog = false,
            newProfile = true,
            onChangeAvatarClicked = {},
            onProfileNameChange = {},
            onCancelClicked = {},
            onSaveClicked = {},
            onPrivacyClicked = {},
            saveEnabled = true,
            profileNameError = ProfileNameError.EMPTY
        )
    }
}

/**
 * Renders an existing non-primary profile: no subtitle, Delete and Save buttons, and no privacy
 * row.
 */
@Preview
@Composable
fun ProfileScreenPreviewNewProfile() {
    PlayTheme {
        ProfileContent(
            profileName = "Sample Profile",
            avatar = Avatar("", "Title", ""),
            restricted = false,
            primary = false,
            showDeleteDialog = false,
            newProfile = false,
            onChangeAvatarClicked = {},
            onProfileNameChange = {},
            onCancelClicked = {},
            onSaveClicked = {},
            onPrivacyClicked = {},
            saveEnabled = true,
            profileNameError = ProfileNameError.EMPTY
        )
    }
}
