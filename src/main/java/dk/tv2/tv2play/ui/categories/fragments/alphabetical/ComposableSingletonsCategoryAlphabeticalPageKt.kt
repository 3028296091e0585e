package dk.tv2.tv2play.ui.categories.fragments.alphabetical

import androidx.compose.runtime.Composable

/**
 * Keeps one lambda instance for the whole process, reused on every reference.
 */
object ComposableSingletonsCategoryAlphabeticalPageKt {
    // Preview content built from the sample collection list, with no-op callbacks
    internal val lambda_1: (@Composable() () -> Unit) = { CategoryAlphabeticalContent(createPreviewCollectionList(), { _, _, _ -> }, {}) }
}
