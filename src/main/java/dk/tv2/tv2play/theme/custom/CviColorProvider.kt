/*
 * Builds the CVI color palette that PlayTheme provides through LocalCviColors, as a fixed list of
 * ARGB color values.
 */
package dk.tv2.tv2play.theme.custom

import androidx.compose.ui.graphics.Color

object CviColorProvider {
    /**
     * The 36 arguments are positional, so their order must match the CviColors constructor
     * exactly, and inserting or moving one shifts every later color into another slot. A new
     * instance is built on each call, which PlayTheme makes whenever it recomposes.
     */
    fun get() = CviColors(
        Color(0xFFF0281E),
        Color(0xFFFFF5BE),
        Color(0xFF302C77),
        Color(0xB3000000),
        Color(0xFF000523),
        Color(0xFFFFFFFF),
        Color(0xFFF5F5F6),
        Color(0xFFEBEBED),
        Color(0xFFE0E1E5),
        Color(0xFFC2C3CA),
        Color(0xFF707384),
        Color(0xFF5C5F72),
        Color(0xFF1F233D),
        Color(0xFF141935),
        Color(0xFF0A0F2C),
        Color(0x0A000523),
        Color(0x0F000523),
        Color(0x1F000523),
        Color(0x29000523),
        Color(0x3D000523),
        Color(0x52000523),
        Color(0x7A000523),
        Color(0xA3000523),
        Color(0xE0000523),
        Color(0x0AFFFFFF),
        Color(0x14FFFFFF),
        Color(0x1FFFFFFF),
        Color(0x29FFFFFF),
        Color(0x3DFFFFFF),
        Color(0x52FFFFFF),
        Color(0x7AFFFFFF),
        Color(0xA3FFFFFF),
        Color(0xE0FFFFFF),
        Color(0xFFFA4D56),
        Color(0xFF4D97FF),
        Color(0xFF0043CE),
    )
}
