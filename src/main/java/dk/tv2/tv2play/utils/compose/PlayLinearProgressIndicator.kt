package dk.tv2.tv2play.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun previewPlayLinearProgressIndicator() {
    NewTheme {
        // The fixed value 0.5f keeps the preview static; progress never changes.
        PlayLinearProgressIndicator(0.5f)
    }
}
