/*
 * Installs the app theme. It first supplies the custom CVI colors and typography through
 * composition locals. It then wraps the content in a Material 3 dark scheme built from the brand
 * colors in Color.kt, and that scheme's body text styles reuse the CVI typography.
 */
package dk.tv2.tv2play.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

import dk.tv2.tv2play.theme.custom.CviColorProvider
import dk.tv2.tv2play.theme.custom.CviTypographyProvider
import dk.tv2.tv2play.theme.custom.LocalCviColors
import dk.tv2.tv2play.theme.custom.LocalCviTypography

@Composable
fun PlayTheme(content: @Composable () -> Unit) {
    // These locals must be provided first, because the Typography below reads
    // PlayTheme.typography, which resolves LocalCviTypography.current and would otherwise get that
    // local's default.
    CompositionLocalProvider(
        LocalCviTypography provides CviTypographyProvider.get(),
        LocalCviColors provides CviColorProvider.get()
    ) {
        // Color roles not listed keep their darkColorScheme defaults, and only bodyLarge and
        // bodySmall are replaced, so all other text styles keep the Typography defaults.
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = Primary,
                onPrimary = Color.White,
                secondary = PrimaryDark,
                onSecondary = Color.White,
                tertiary = PlayBlue,
                onTertiary = Color.White,
                background = Color.Black,
                onBackground = Color.White,
                surface = Color.Black,
                onSurface = Color.White,
            ),
            typography = Typography(
                bodyLarge = PlayTheme.typography.bodyS,
                bodySmall = PlayTheme.typography.labelXS,
            ),
            content = content
        )
    }
}
