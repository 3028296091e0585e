/*
 * Shows a modal consent dialog for child profiles: a title, five bulleted lines of text from
 * string resources and a centred row with a cancel and an agree button. ChildConsentDialog lays
 * out the scrolling column and hands each caller callback to ConsentButton, which wraps it in a
 * MotorButtonM. ConsentText puts the shared bullet string before each line. The dialog keeps no
 * state of its own, so whether it stays on screen is up to the caller.
 */
package dk.tv2.tv2play.ui.profile.child

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun ChildConsentDialog(
  onCancelClicked: () -> Unit,
  onAgreeClicked: () -> Unit,
) {
  // onDismissRequest is empty, so back presses and taps outside do nothing; the dialog goes away
  // only when the caller stops composing it, for example after one of the two callbacks.
  Dialog(onDismissRequest = {}) {
    // The content scrolls when the text is taller than the window, such as on a small screen or
    // with a large font scale.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .background(PlayTheme.colors.neutralWhite)
        .padding(horizontal = 16.dp, vertical = 32.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Title()
      Spacer(modifier = Modifier.height(16.dp))
      ConsentText(R.string.child_consent_line1)
      ConsentText(R.string.child_consent_line2)
      ConsentText(R.string.child_consent_line3)
      ConsentText(R.string.child_consent_line4)
      // This gap sets the fifth line apart from the first four.
      Spacer(modifier = Modifier.height(16.dp))
      ConsentText(R.string.child_consent_line5)
      Spacer(modifier = Modifier.height(32.dp))
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Cancel sits left of agree with a 16dp gap, and the pair is centred in the row.
        ConsentButton(R.string.child_consent_cancel) { onCancelClicked() }
        Spacer(modifier = Modifier.width(16.dp))
        ConsentButton(R.string.child_consent_agree) { onAgreeClicked() }
      }
    }
  }
}

@Composable
private fun Title() {
  androidx.compose.material3.Text(
    text = stringResource(id = R.string.child_consent_title),
    color = PlayTheme.colors.neutralMidnight,
    style = PlayTheme.typography.subHeadlineS,
    textAlign = TextAlign.Left,
  )
}

@Composable
private fun ConsentText(@StringRes textResId: Int) {
  // Top alignment keeps the bullet level with the first line when the text wraps.
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top) {
    androidx.compose.material3.Text(
      text = stringResource(id = R.string.child_consent_bullet_point),
      modifier = Modifier.padding(end = 8.dp),
      color = PlayTheme.colors.neutralMidnight,
      style = PlayTheme.typography.bodyS,
    )
    androidx.compose.material3.Text(
      text = stringResource(id = textResId),
      color = PlayTheme.colors.neutralMidnight,
      style = PlayTheme.typography.bodyS,
    )
  }
}

@Composable
private fun ConsentButton(
  @StringRes textResId: Int,
  onClicked: () -> Unit,
) {
  MotorButtonM(
    color = PlayTheme.colors.neutralMidnight200,
    onButtonClicked = { onClicked() },
  ) {
    ButtonTextM(
      text = stringResource(id = textResId),
      color = PlayTheme.colors.neutralMidnight,
    )
  }
}

/**
 * The preview is wrapped in PlayTheme because the dialog reads its colors and typography from it.
 */
@Preview
@Composable
private fun ProfileInfoDialogPreview() {
  PlayTheme {
    ChildConsentDialog(
      onCancelClicked = {}, onAgreeClicked = {},
    )
  }
}
