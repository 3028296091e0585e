/*
 * Draws a profile picker that also serves as the profile editor, built with Jetpack Compose.
 * ProfileListScreen reads the profiles, the editable flag, the loading flag and the error flag
 * from the view model. It passes them, with the model's handlers as callbacks, into the stateless
 * ProfileListContent, which the preview also calls. The content shows every profile in one
 * centered row on landscape tablets and in two rows otherwise. Add-adult and add-child buttons
 * appear only while there are one to four profiles.
 */
package dk.tv2.tv2play.ui.profile.edit

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.profile.error.ProfileErrorDialog
import dk.tv2.tv2play.utils.compose.CircularProgressIndicatorBox
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun ProfileListScreen(model: ProfileListViewModel = hiltViewModel()) {
    // Runs on every ON_RESUME, so the model is told again each time the screen returns to the
    // foreground, not just when it is first composed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onResume()
    }

    // While this screen is composed, system back goes to the model's handler instead of the
    // default back behavior.
    BackHandler {
        model.onBackPressed()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight),
        contentAlignment = Alignment.TopStart
    ) {
        // Only plain values and method references cross into the content, so ProfileListContent
        // never touches the view model and can be previewed with fake lists and empty lambdas.
        ProfileListContent(
            profiles = model.profileList,
            onProfileClicked = model::onProfileClicked,
            onAddAdultProfileClicked = model::onAddAdultProfileClicked,
            onAddChildProfileClicked = model::onAddChildProfileClicked,
            onFinishClicked = model::onFinishEditClicked,
            onEditProfilesClicked = model::onEditProfilesClicked,
            editable = model.isEditable
        )
    }
    // The loading indicator and error dialog come from view-model flags read on each
    // recomposition, and they are emitted outside the content Box.
    if (model.loadingState) {
        CircularProgressIndicatorBox()
    }
    if (model.showErrorDialog) {
        ProfileErrorDialog(onOkClicked = model::onErrorDialogOkClicked)
    }
}

/**
 * Draws a 100 dp circular avatar loaded from the avatar URL. With showEditIcon set, a tinted disc
 * of the same size with a centered 32 dp edit icon covers it.
 */
@Composable
private fun ProfileImage(
    avatar: Avatar,
    showEditIcon: Boolean = false
) {
    Box(contentAlignment = Alignment.TopStart) {
        Image(
            painter = PlayRememberImagePainter.playRememberProfileImagePainter(
                url = avatar.url
            ),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .clip(CircleShape)
        )
        if (showEditIcon) {
            // The overlay repeats the image's 100 dp size and circle clip so it covers the avatar
            // exactly and no corners show.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .clip(CircleShape)
                    .background(PlayTheme.colors.neutralMidnight700),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = null,
                    tint = PlayTheme.colors.neutralWhite
                )
            }
        }
    }
}

/**
 * Stateless body of the screen. The editable flag switches the background, the heading, the edit
 * overlay on every card and the bottom button, and the screen configuration picks the row or grid
 * layout.
 */
@Composable
fun ProfileListContent(
    profiles: List<Profile>,
    onProfileClicked: (Profile) -> Unit,
    onAddAdultProfileClicked: () -> Unit,
    onAddChildProfileClicked: () -> Unit,
    onFinishClicked: () -> Unit,
    onEditProfilesClicked: () -> Unit,
    editable: Boolean
) {
    val isTablet = ScreenConfiguration.isTablet()
    // Only a tablet held in landscape gets the single row. Phones in either orientation and
    // portrait tablets use the two-row grid.
    val isLandscapeTablet = isTablet && !ScreenConfiguration.isPortrait()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight),
        contentAlignment = Alignment.TopStart
    ) {
        // The full-screen cropped background image is drawn only in select mode. In edit mode the
        // Box's plain neutralMidnight background shows through.
        if (!editable) {
            Image(
                painter = painterResource(R.drawable.background_nordlys_1080p),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Edit mode shows a title plus a description with an 8 dp gap, and select mode shows
            // only its own title. Either way a 40 dp gap follows before the profiles.
            if (editable) {
                Title(R.string.edit_profiles_title)
                Spacer(modifier = Modifier.height(8.dp))
                Description()
            } else {
                Title(R.string.select_profile_title)
            }
            Spacer(modifier = Modifier.height(40.dp))

            if (isLandscapeTablet) {
                ProfilesRow(
                    list = profiles,
                    onProfileClicked = onProfileClicked,
                    onAddAdultProfileClicked = onAddAdultProfileClicked,
                    onAddChildProfileClicked = onAddChildProfileClicked,
                    editable = editable
                )
            } else {
                ProfilesGrid(
                    list = profiles,
                    onProfileClicked = onProfileClicked,
                    onAddAdultProfileClicked = onAddAdultProfileClicked,
                    onAddChildProfileClicked = onAddChildProfileClicked,
                    editable = editable
                )
            }

            Spacer(modifier = Modifier.height(40.dp))
            // The bottom button is what moves between modes: in edit mode it calls
            // onFinishClicked, and in select mode it calls onEditProfilesClicked. Each has its own
            // colors.
            if (editable) {
                ActionButton(
                    textResId = R.string.edit_profiles_done,
                    buttonColor = PlayTheme.colors.neutralWhite,
                    textColor = PlayTheme.colors.neutralMidnight,
                    onClicked = onFinishClicked
                )
            } else {
                ActionButton(
                    textResId = R.string.select_profile_edit,
                    buttonColor = PlayTheme.colors.neutralWhite400,
                    textColor = PlayTheme.colors.neutralWhite,
                    onClicked = onEditProfilesClicked
                )
            }
        }
    }
}

/**
 * Add-profile tile, 100 dp wide like a profile card so the tiles line up. The interaction source
 * is remembered across recompositions, and indication = null turns off the ripple on click.
 */
@Composable
private fun ProfileButton(
    @StringRes
    textResId: Int,
    onClicked: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClicked
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(PlayTheme.colors.neutralWhite400, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(40.dp),
                painter = painterResource(R.drawable.ic_add_profile),
                contentDescription = null,
                tint = PlayTheme.colors.neutral400
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(textResId),
            color = PlayTheme.colors.neutral400,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.buttonLabelM
        )
    }
}

/**
 * The fixed 100 dp width caps the name's width, so a long name is cut to one ellipsized line
 * instead of widening the row. A click anywhere on the column passes this card's profile to the
 * callback.
 */
@Composable
private fun ProfileCard(
    profile: Profile,
    onClicked: (Profile) -> Unit,
    showEditIcon: Boolean
) {
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .width(100.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onClicked(profile)
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileImage(avatar = profile.avatar, showEditIcon = showEditIcon)
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = profile.name,
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.labelM
        )
    }
}

/**
 * Top row of the grid, holding at most the first three profiles. The add buttons sit here only
 * when there is exactly one profile.
 */
@Composable
private fun ProfileListFirstRow(
    list: List<Profile>,
    onProfileClicked: (Profile) -> Unit,
    editable: Boolean,
    onAddAdultProfileClicked: () -> Unit,
    onAddChildProfileClicked: () -> Unit
) {
    // For four or more profiles, subList(0, 3) takes indices 0 to 2. Shorter lists are shown
    // whole, and ProfileListSecondRow takes the remainder from index 3.
    val firstRow = if (list.count() > 3) {
        list.subList(0, 3)
    } else {
        list
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        firstRow.forEachIndexed { index, profile ->
            ProfileCard(
                profile = profile,
                onClicked = onProfileClicked,
                showEditIcon = editable
            )
            // The 16 dp gap goes only between cards. With three cards there are two gaps and none
            // after the last.
            if (index < firstRow.lastIndex) {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        // With a single profile the grid skips the second row, so the add buttons must be placed
        // here. Example: one profile gives card, 24 dp, add adult, 24 dp, add child.
        if (list.size == 1) {
            Spacer(modifier = Modifier.width(24.dp))
            ProfileButton(
                textResId = R.string.select_profile_adult,
                onClicked = onAddAdultProfileClicked
            )
            Spacer(modifier = Modifier.width(24.dp))
            ProfileButton(
                textResId = R.string.select_profile_child,
                onClicked = onAddChildProfileClicked
            )
        }
    }
}

/**
 * Lower row of the grid, called only when there are at least two profiles. It holds profiles from
 * index 3 on, plus the add buttons while fewer than five profiles exist.
 */
@Composable
private fun ProfileListSecondRow(
    list: List<Profile>,
    onProfileClicked: (Profile) -> Unit,
    editable: Boolean,
    onAddAdultProfileClicked: () -> Unit,
    onAddChildProfileClicked: () -> Unit
) {
    // With three or fewer profiles the first row already holds them all, so this row gets no
    // cards, only the add buttons.
    val secondRow = if (list.count() > 3) {
        list.subList(3, list.count())
    } else {
        listOf()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Every card here, the last one included, is followed by a 16 dp spacer. That spacer is
        // also the gap before the add buttons, which have no leading spacer of their own.
        secondRow.forEach { profile ->
            ProfileCard(
                profile = profile,
                onClicked = onProfileClicked,
                showEditIcon = editable
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The grid reaches this row only for two or more profiles, so the buttons appear here for
        // sizes 2 to 4. Example: with four profiles this row shows the fourth card, 16 dp, then
        // both buttons. With five it shows cards four and five and no buttons.
        if (list.size < 5) {
            ProfileButton(
                textResId = R.string.select_profile_adult,
                onClicked = onAddAdultProfileClicked
            )
            Spacer(modifier = Modifier.width(24.dp))
            ProfileButton(
                textResId = R.string.select_profile_child,
                onClicked = onAddChildProfileClicked
            )
        }
    }
}

/**
 * Landscape-tablet layout: every profile goes in one centered row with 16 dp between cards and no
 * wrapping.
 */
@Composable
private fun ProfilesRow(
    list: List<Profile>,
    onProfileClicked: (Profile) -> Unit,
    onAddAdultProfileClicked: () -> Unit,
    onAddChildProfileClicked: () -> Unit,
    editable: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        list.forEachIndexed { index, profile ->
            ProfileCard(
                profile = profile,
                onClicked = onProfileClicked,
                showEditIcon = editable
            )
            if (index < list.lastIndex) {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        // Matches the grid's rule. Both add buttons follow the cards for one to four profiles, and
        // none appear for an empty list or for five or more.
        if (list.size in 1..4) {
            Spacer(modifier = Modifier.width(24.dp))
            ProfileButton(
                textResId = R.string.select_profile_adult,
                onClicked = onAddAdultProfileClicked
            )
            Spacer(modifier = Modifier.width(24.dp))
            ProfileButton(
                textResId = R.string.select_profile_child,
                onClicked = onAddChildProfileClicked
            )
        }
    }
}

/**
 * Emits two rows that the caller's Column stacks vertically, with the first row always present.
 */
@Composable
private fun ProfilesGrid(
    list: List<Profile>,
    onProfileClicked: (Profile) -> Unit,
    onAddAdultProfileClicked: () -> Unit,
    onAddChildProfileClicked: () -> Unit,
    editable: Boolean
) {
    ProfileListFirstRow(
        list = list,
        onProfileClicked = onProfileClicked,
        editable = editable,
        onAddAdultProfileClicked = onAddAdultProfileClicked,
        onAddChildProfileClicked = onAddChildProfileClicked
    )
    // A single profile is handled entirely by the first row, so the second row and its 24 dp gap
    // start at two profiles. An empty list also skips it, leaving an empty first row and no add
    // buttons.
    if (list.size > 1) {
        Spacer(modifier = Modifier.height(24.dp))
        ProfileListSecondRow(
            list = list,
            onProfileClicked = onProfileClicked,
            editable = editable,
            onAddAdultProfileClicked = onAddAdultProfileClicked,
            onAddChildProfileClicked = onAddChildProfileClicked
        )
    }
}

/**
 * Centered white heading, used with a different string in each mode.
 */
@Composable
private fun Title(
    @StringRes
    textResId: Int
) {
    Text(
        text = stringResource(textResId),
        color = PlayTheme.colors.neutralWhite,
        textAlign = TextAlign.Center,
        style = PlayTheme.typography.headlineXXS
    )
}

/**
 * Shown only in edit mode, under the title.
 */
@Composable
private fun Description() {
    Text(
        text = stringResource(R.string.edit_profiles_description),
        color = PlayTheme.colors.neutral400,
        textAlign = TextAlign.Center,
        style = PlayTheme.typography.bodyXS
    )
}

/**
 * Wraps MotorButtonM with a centered medium-weight label so both mode buttons share styling and
 * differ only in text, colors and callback.
 */
@Composable
private fun ActionButton(
    @StringRes
    textResId: Int,
    buttonColor: Color,
    textColor: Color,
    onClicked: () -> Unit
) {
    MotorButtonM(
        color = buttonColor,
        onButtonClicked = onClicked
    ) {
        Text(
            text = stringResource(textResId),
            color = textColor,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.buttonLabelM
        )
    }
}

/**
 * Preview of edit mode with five profiles. In the grid this gives three cards above and two below,
 * and no add buttons because the size is five.
 */
@Composable
@Preview
fun SelectProfileForEditContentPreview() {
    PlayTheme {
        ProfileListContent(
            profiles = listOf(
                Profile.EMPTY.copy(
                    name = "Primary"
                ),
                Profile.EMPTY.copy(
                    name = "Adult",
                    avatar = Avatar.EMPTY
                ),
                Profile.EMPTY.copy(
                    name = "Child",
                    restricted = true
                ),
                Profile.EMPTY.copy(
                    name = "Child",
                    restricted = true
                ),
                Profile.EMPTY.copy(
                    name = "Child",
                    restricted = true
                )
            ),
            onProfileClicked = {},
            onAddAdultProfileClicked = {},
            onAddChildProfileClicked = {},
            onFinishClicked = {},
            onEditProfilesClicked = {},
            editable = true
        )
    }
}
