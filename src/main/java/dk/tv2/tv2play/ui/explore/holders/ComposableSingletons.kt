/*
 * Holds one fixed composable lambda that draws an AdvancedContentProviderLogoItem with fixed image
 * URLs, false, a title and an empty callback.
 */
package dk.tv2.tv2play.ui.explore.holders

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal val lambda_1: @Composable
    () -> Unit = {
        AdvancedContentProviderLogoItem(
            "https://images.example/2cb402b9-c7f8-41e7-950f-dada31a69979.jpg",
            "https://images.example/35e6a4e1-7c99-4835-b054-ae0b61eee526.svg",
            false,
            "Advanced title",
            { },
        )
    }
}
