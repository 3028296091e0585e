/*
 * Previews CommercialPromptDialog on a 1080p TV layout with the same body, image value and empty
 * callbacks as the Nexus 10 preview, so the two screens can be compared.
 */
package dk.tv2.tv2play.ui.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(device = Devices.TV_1080p)
fun CommercialPromptDialogSampleTwo() {
    CommercialPromptDialog(
        body = "Jeg accepterer at modtage tilbud og information om Kanal Nords produkter og partnerskaber via e-mail fra Kanal Nord – kan afmeldes via link i fremsendte e-mails",
        imageUrl = "url",
        onDismissRequest = { },
        onClickAccept = {},
        onClickLater = {},
    )
}
