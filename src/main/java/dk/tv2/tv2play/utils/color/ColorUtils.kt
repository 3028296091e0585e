package dk.tv2.tv2play.utils.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dk.tv2.tv2play.theme.PlayTheme

@Suppress("unused")
object ColorUtils {

    /**
     * Checks only the "#RRGGBB" shape, not that the six characters are hex digits.
     */
    fun String.isColorValid(): Boolean =
        this.isNotEmpty() && this.startsWith('#') && this.length == 7

    @Composable
    fun parse(colorString: String): Int =
        if (colorString.isColorValid()) android.graphics.Color.parseColor(colorString) else PlayTheme.colors.brightSand.toArgb()

    /**
     * The mask drops alpha: 0x80FF0000 gives "#FF0000".
     */
    fun Color.toHex() = String.format("#%06X", 0xFFFFFF and toArgb())

    fun Int.toHex() = String.format("#%06X", 0xFFFFFF and this)

    @JvmName("toHexOf")
    fun toHex(color: Color) = color.toHex()
}
