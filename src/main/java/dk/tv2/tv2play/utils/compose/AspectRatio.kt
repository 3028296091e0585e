/*
 * Collects fixed width-to-height ratios as Float constants for sizing layouts.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.runtime.Immutable

@Immutable
object AspectRatio {
    const val ratio16x9 = 16f / 9f
    const val ratio16x6 = 16f / 6f
    const val ratio21x9 = 21f / 9f
    const val ratio21x6 = 21f / 6f
    const val ratio42x9 = 42f / 9f
    const val ratio42x6 = 42f / 6f
    /**
     * 7/10 = 0.7, so this shape is taller than it is wide.
     */
    const val ratio7x10 = 7f / 10f
    const val ratio7x6 = 7f / 6f
    const val ratio7x4 = 7f / 4f
}
