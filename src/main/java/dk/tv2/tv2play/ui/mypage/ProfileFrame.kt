/*
 * Renders the profile picker on My Page with Jetpack Compose. ProfileFrame reads the initialized
 * model from MyPageViewModel and passes its current profile, item list and handler references to
 * ProfilesContent, which keeps no state of its own beyond the row's scroll position.
 * ProfilesContent picks one of two layouts. A restricted current profile gets a single card and a
 * leave button, while any other case gets a horizontally scrolling row of profile cards and add
 * buttons, followed by an edit button. Clicks go back out only through the lambdas passed in, so
 * the view model decides what selecting, editing, leaving or adding does.
 */
package dk.tv2.tv2play.ui.mypage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun ProfileFrame(model: MyPageViewModel = hiltViewModel()) {
    // When profileListInitializedModel has no value, the function returns without emitting
    // anything. Inside the with block, currentProfile, profileFrameItemList and the on-handlers
    // resolve against that model, so each :: reference is bound to that instance.
    with(model.profileListInitializedModel.value ?: return) {
        ProfilesContent(
            profile = currentProfile.value,
            profileFrameItems = profileFrameItemList.value,
            onProfileClicked = ::onProfileSelected,
            onEditClicked = ::onEditProfilesClicked,
            onLeaveProfileClicked = ::onLeaveProfileClicked,
            onAddAdultProfileClicked = ::onAddAdultProfileClicked,
            onAddChildProfileClicked = ::onAddChildProfileClicked
        )
    }
}

@Composable
fun ProfilesContent(
    profile: Profile?,
    profileFrameItems: List<ProfileFrameItem>,
    onProfileClicked: (profile: Profile) -> Unit,
    onEditClicked: () -> Unit,
    onLeaveProfileClicked: () -> Unit,
    onAddAdultProfileClicked: () -> Unit,
    onAddChildProfileClicked: () -> Unit
) {
    // The scroll state is remembered above the branch, so it stays in composition while the
    // restricted layout is shown and the row resumes its position when it comes back.
    val scrollState = rememberLazyListState()
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(28.dp))
        // A null profile falls through to the row layout, where comparing null against each item's
        // profileId leaves cards unselected.
        if (profile != null && profile.restricted) {
            ChildProfileCard(profile)
            Spacer(modifier = Modifier.height(24.dp))
            LeaveChildProfileButton(onLeaveProfileClicked)
        } else {
            LazyRow(
                state = scrollState,
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // An item may carry a profile, an add button, both or neither. Whatever it carries
                // is emitted in the same item slot, and an item with neither emits nothing.
                items(profileFrameItems) { item ->
                    item.profile?.let {
                        // Selection is decided by profileId alone, so a card is outlined whenever
                        // its id matches the current profile's id, even if other fields differ.
                        ProfileCard(it, profile?.profileId == it.profileId, onProfileClicked)
                    }
                    item.addButton?.let { button ->
                        if (button == AddButton.ADULT) {
                            ProfileButton(R.string.select_profile_adult, onAddAdultProfileClicked)
                        } else {
                            ProfileButton(R.string.select_profile_child, onAddChildProfileClicked)
                        }
                    }
                }
            }
            // The edit button sits below the row and outside it, so it does not scroll with the
            // cards.
            Spacer(modifier = Modifier.height(24.dp))
            EditButton(onEditClicked)
        }
    }
}

@Composable
private fun ChildProfileCard(profile: Profile) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The avatar is wrapped in an 88dp Box to match ProfileCard's image size, but this card
        // has no selection ring and no click handling.
        Box(modifier = Modifier.size(88.dp)) {
            Image(
                painter = PlayRememberImagePainter.playRememberProfileImagePainter(profile.avatar.url),
                contentDescription = null,
                modifier = Modifier
                    .size(88.dp)
                    .clip(CircleShape)
                    .align(Alignment.Center)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Unlike ProfileCard, this name has no maxLines or width limit, so a long name can wrap or
        // widen the column.
        Text(
            text = profile.name,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

@Composable
fun ProfileCard(profile: Profile, isSelected: Boolean, onClicked: (profile: Profile) -> Unit) {
    // The interaction source is remembered so that it survives recomposition. Passing indication =
    // null removes the press ripple, leaving the click with no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .width(88.dp)
            .clickable(interactionSource, indication = null) { onClicked(profile) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box stacks its children, so the selection ring drawn later sits over the clipped
        // avatar at the same 88dp size.
        Box(modifier = Modifier.size(88.dp)) {
            Image(
                painter = PlayRememberImagePainter.playRememberProfileImagePainter(profile.avatar.url),
                contentDescription = null,
                modifier = Modifier
                    .size(88.dp)
                    .clip(CircleShape)
                    .align(Alignment.Center)
            )
            // The 4dp border is drawn inside the 88dp circle, over the outer edge of the avatar,
            // so the card size stays the same whether or not it is selected.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .size(88.dp)
                        .border(4.dp, PlayTheme.colors.neutralWhite, CircleShape)
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // A single line with an ellipsis keeps long names inside the column's fixed 88dp width.
        Text(
            text = profile.name,
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.labelS
        )
    }
}

@Composable
fun ProfileButton(labelRes: Int, onClicked: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // This column has no fixed width, unlike ProfileCard, so a label wider than the 88dp circle
    // widens the whole button.
    Column(
        modifier = Modifier
            .clickable(interactionSource, indication = null, onClick = onClicked),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(88.dp)
                .background(PlayTheme.colors.neutral900, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The plus icon is purely decorative, and the label below carries the meaning, so its
            // contentDescription is null.
            Icon(
                painter = painterResource(R.drawable.ic_add_profile),
                contentDescription = null,
                tint = PlayTheme.colors.neutralWhite700
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(labelRes),
            color = PlayTheme.colors.neutralWhite700,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

@Composable
private fun EditButton(onClicked: () -> Unit) {
    // The edit and leave buttons share color, text style and layout and differ only in their label
    // and handler.
    MotorButtonM(color = PlayTheme.colors.neutralWhite400, onButtonClicked = onClicked) {
        Text(
            text = stringResource(R.string.select_profile_edit),
            color = Color.Black,
            style = PlayTheme.typography.buttonLabelS
        )
    }
}

@Composable
private fun LeaveChildProfileButton(onClicked: () -> Unit) {
    // This button is shown only in the restricted layout, in place of the row and the edit button.
    MotorButtonM(color = PlayTheme.colors.neutralWhite400, onButtonClicked = onClicked) {
        Text(
            text = stringResource(R.string.select_profile_leave_profile),
            color = Color.Black,
            style = PlayTheme.typography.buttonLabelS
        )
    }
}

@Preview
@Composable
fun ProfileCardPreview() {
    // The preview shows an unselected card, a selected card and a child add button side by side so
    // their states can be compared. The outer 20dp spacer and the 20dp spacing mirror the
    // LazyRow's padding and arrangement.
    PlayTheme {
        Row {
            Spacer(modifier = Modifier.width(20.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                ProfileCard(
                    profile =
                        Profile.EMPTY.copy(
                            name = "Name",
                            avatar = Avatar("", "", "https://images.example/avatar.png"),
                        ),
                    isSelected = false,
                    onClicked = {}
                )
                ProfileCard(
                    profile =
                        Profile.EMPTY.copy(
                            name = "Name",
                            avatar = Avatar("", "", "https://images.example/avatar.png"),
                        ),
                    isSelected = true,
                    onClicked = {}
                )
                ProfileButton(R.string.select_profile_child) {}
            }
        }
    }
}
