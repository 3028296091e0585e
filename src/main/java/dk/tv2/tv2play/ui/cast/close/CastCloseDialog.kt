/*
 * Shows a cast-session dialog with the device name, a volume slider, a disconnect button and a
 * cancel button. CastCloseDialog reads the view model's initializedModel and passes its values and
 * method references to CastCloseOptionsDialog. CastCloseOptionsDialog holds no state of its own
 * and takes only plain values and callbacks, so the preview can feed it fixed data. Slider moves
 * and button taps go straight back to those callbacks, and the slider's position comes from the
 * volume value passed in.
 */
package dk.tv2.tv2play.ui.cast.close

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.items.DialogCancelButton
import dk.tv2.tv2play.ui.dialogs.items.DialogTitle
import dk.tv2.tv2play.ui.dialogs.items.MainDialogItem

@Composable
fun CastCloseDialog(viewModel: CastCloseDialogViewModel) {
    // Renders nothing while initializedModel holds null. The callbacks are bound to the model
    // instance read during this composition.
    viewModel.initializedModel.value?.let { model ->
        CastCloseOptionsDialog(
            deviceName = model.castDeviceName,
            isMuted = model.isMuted,
            volume = model.castDeviceVolume,
            onCastVolumeChanged = model::onCastVolumeChanged,
            onCloseCastSessionClicked = model::onCloseCastSessionClicked,
            onCancelClicked = model::onCancelClicked
        )
    }
}

@Composable
fun CastCloseOptionsDialog(
    deviceName: String,
    isMuted: Boolean,
    volume: Float,
    onCastVolumeChanged: (Float) -> Unit,
    onCloseCastSessionClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // Lays out, top to bottom, the title, the volume row, the disconnect button and the cancel
    // button, with 16 dp gaps before each of the last two.
    MainDialogItem {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DialogTitle(title = deviceName)
            VolumeControls(
                isMuted = isMuted,
                volume = volume,
                onCastVolumeChanged = onCastVolumeChanged
            )
            Spacer(modifier = Modifier.height(16.dp))
            CloseCastSessionButton(onCloseCastSessionClicked)
            Spacer(modifier = Modifier.height(16.dp))
            DialogCancelButton(onCancelClicked)
        }
    }
}

@Composable
private fun VolumeControls(
    isMuted: Boolean,
    volume: Float,
    onCastVolumeChanged: (Float) -> Unit
) {
    // Puts the mute or volume icon to the left of the slider, with both centred vertically in one
    // padded row.
    Row(
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The icon box is 40 dp with 8 dp padding on every side, which leaves 40 − 2 × 8 = 24
            // dp for the glyph.
            Icon(
                painter = painterResource(id = getVolumeIcon(isMuted)),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(8.dp),
                tint = Color.White
            )
        }
        // The slider uses Material's default range of 0f to 1f, so volume is expected to be a
        // fraction, such as the preview's 0.7f. Each drag step is reported through
        // onCastVolumeChanged.
        Slider(
            value = volume,
            onValueChange = onCastVolumeChanged,
            // Reports the volume once more when the user stops dragging
            onValueChangeFinished = { onCastVolumeChanged(volume) },
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = Color.White,
                inactiveTrackColor = PlayTheme.colors.neutralWhite500
            )
        )
    }
}

/**
 * Needs the ColumnScope receiver so align(CenterHorizontally) can be used, which means it can only
 * be called inside a Column, as CastCloseOptionsDialog does.
 */
@Composable
private fun ColumnScope.CloseCastSessionButton(
    onCloseCastSessionClicked: () -> Unit,
) {
    // A 20 dp corner radius on a 40 dp height gives fully rounded ends. The 200 dp minimum width
    // stops the button from shrinking to the size of its label.
    Button(
        onClick = onCloseCastSessionClicked,
        modifier = Modifier
            .height(40.dp)
            .widthIn(min = 200.dp)
            .align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PlayTheme.colors.primaryTv2Red,
        ),
        interactionSource = remember { MutableInteractionSource() },
    ){
        Text(
            text = stringResource(id = R.string.close_dialog_disconnect),
            style = PlayTheme.typography.buttonLabelM,
            color = PlayTheme.colors.neutralWhite,
        )
    }
}

/**
 * Renders the options dialog with fixed sample values and no-op callbacks, so it needs no view
 * model.
 */
@Composable
@Preview
private fun PreviewCastCloseDialog() {
    PlayTheme {
        CastCloseOptionsDialog(
            deviceName = "TV 2 Play",
            isMuted = false,
            volume = 0.7f,
            onCastVolumeChanged = {},
            onCloseCastSessionClicked = {},
            onCancelClicked = {}
        )
    }
}

/**
 * Picks the icon from isMuted alone, so an unmuted device at volume 0f still shows the volume
 * icon.
 */
@DrawableRes
private fun getVolumeIcon(isMuted: Boolean) =
    if (isMuted) R.drawable.ic_mute else R.drawable.ic_volume
