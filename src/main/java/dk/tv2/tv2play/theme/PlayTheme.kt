package dk.tv2.tv2play.theme

import androidx.compose.runtime.Composable

import dk.tv2.tv2play.theme.custom.CviColors
import dk.tv2.tv2play.theme.custom.CviTypography
import dk.tv2.tv2play.theme.custom.LocalCviColors
import dk.tv2.tv2play.theme.custom.LocalCviTypography

/**
 * Gives composables access to the CVI typography and colors provided by the current theme.
 */
object PlayTheme {
    /**
     * These getters only work during composition, under PlayTheme(content), which provides both
     * locals.
     */
    val typography: CviTypography
        @Composable get() = LocalCviTypography.current

    val colors: CviColors
        @Composable get() = LocalCviColors.current
}
