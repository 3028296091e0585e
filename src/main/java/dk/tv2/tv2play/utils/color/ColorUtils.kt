/*
 * Validates "#RRGGBB" strings, parses them to ARGB ints with a theme fallback, and formats colors
 * back to six-digit hex without alpha.
 */
package dk.tv2.tv2play.utils.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dk.tv2.tv2play.theme.PlayTheme

@Suppress("unused")
object ColorUtils {

    /**
     * Checks the "#RRGGBB" shape, with six hex digits after the '#'.
     */
    fun String.isColorValid(): Boolean =
        this.isNotEmpty() && this.startsWith('#') && this.length == 7 &&
            this.drop(1).all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }

    /**
     * Invalid input such as "#FFF" or "red" falls back to the theme's brightSand color, which is
     * why this needs a Composable context.
     */
    @Composable
    fun parse(colorString: String): Int =
        if (colorString.isColorValid()) android.graphics.Color.parseColor(colorString) else PlayTheme.colors.brightSand.toArgb()

    /**
     * Masking with 0xFFFFFF drops alpha, so 0x80FF0000 formats as "#FF0000".
     */
    fun Color.toHex() = String.format("#%06X", 0xFFFFFF and toArgb())

    fun Int.toHex() = String.format("#%06X", 0xFFFFFF and this)

    @JvmName("toHexOf")
    fun toHex(color: Color) = color.toHex()
}
