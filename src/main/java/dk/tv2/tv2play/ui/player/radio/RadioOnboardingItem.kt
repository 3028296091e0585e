/*
 * Draws a full-width white onboarding card for the radio feature: a title row with a close button
 * pinned to its top-right corner, then a description below. The caller decides what closing does
 * through onCloseClicked, and the card holds no state of its own.
 */
package dk.tv2.tv2play.ui.player.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.CloseButton

@Composable
fun RadioOnboardingItem(onCloseClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PlayTheme.colors.neutralWhite)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, top = 25.dp, end = 50.dp)
                    .align(Alignment.CenterStart),
                text = stringResource(id = R.string.onboarding_radio_title),
                style = PlayTheme.typography.listTitleXXS,
                color = PlayTheme.colors.neutralMidnight
            )
            // Declared after the title, so it is drawn on top wherever the two overlap in the Box.
            CloseButton(
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp)
                    .size(30.dp)
                    .align(Alignment.TopEnd),
                onClick = onCloseClicked
            )
        }
        // The 25dp start padding matches the title's, so both texts line up on the left.
        Text(
            modifier = Modifier
                .padding(start = 25.dp, top = 6.dp, end = 15.dp),
            text = stringResource(id = R.string.onboarding_radio_description),
            style = PlayTheme.typography.bodyS,
            color = PlayTheme.colors.neutral700
        )
    }
}

@Preview
@Composable
fun PreviewRadioOnboardingItem() {
    // The preview passes an empty close handler, so the button does nothing here.
    RadioOnboardingItem() {}
}
