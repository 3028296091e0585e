package dk.tv2.tv2play.utils.compose.swipe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * What a row of SwipeActions does when swiped from the end: past threshold (a share of the row's
 * width) the background fills with background and icon shows in iconTint, and letting go there
 * calls onDismiss. startToEndActions holds the actions for the other direction, which SwipeActions
 * does not enable.
 */
data class SwipeActionsConfig(
    val threshold: Float,
    val icon: ImageVector,
    val background: Color,
    val iconTint: Color,
    val stayDismissed: Boolean,
    val onDismiss: () -> Unit,
    val startToEndActions: SwipeActionsConfig? = null,
)
