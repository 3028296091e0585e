package dk.tv2.tv2play.theme.custom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/**
 * Shadow laid under white text that is drawn over images (teaser titles and timers), so it stays
 * readable on light artwork.
 */
fun getTextShadow(typography: CviTypography): Shadow = Shadow(
    color = Color.Black.copy(alpha = TEXT_SHADOW_ALPHA),
    offset = Offset(0f, typography.bodyS.fontSize.value / TEXT_SHADOW_OFFSET_DIVIDER),
    blurRadius = typography.bodyS.fontSize.value / TEXT_SHADOW_BLUR_DIVIDER
)

private const val TEXT_SHADOW_ALPHA = 0.5f
private const val TEXT_SHADOW_OFFSET_DIVIDER = 14f
private const val TEXT_SHADOW_BLUR_DIVIDER = 3.5f
