package dk.tv2.tv2play.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun previewPlayButtonBlack() {
    NewTheme {
        PlayButtonBlack()
    }
}

@Composable
@Preview
private fun previewPlayButtonBlackWithStroke() {
    NewTheme {
        // An empty trailing lambda is passed; it does nothing here.
        PlayButtonBlackWithStroke {}
    }
}
