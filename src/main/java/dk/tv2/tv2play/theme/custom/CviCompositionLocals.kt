/*
 * Static composition locals for the theme's colors and typography with no default value, so
 * reading either outside a provider throws IllegalStateException.
 */
package dk.tv2.tv2play.theme.custom

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provided by PlayTheme(content); read through PlayTheme.colors and PlayTheme.typography.
 */
val LocalCviColors = staticCompositionLocalOf<CviColors> {
    error("No CviColors provided: wrap the content in PlayTheme")
}

val LocalCviTypography = staticCompositionLocalOf<CviTypography> {
    error("No CviTypography provided: wrap the content in PlayTheme")
}
