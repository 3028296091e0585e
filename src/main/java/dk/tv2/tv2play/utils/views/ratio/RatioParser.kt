/*
 * Turns text such as "16:9" into a Ratio, or Ratio(-1, -1) for null; text without a colon or with
 * non-numeric parts throws.
 */
package dk.tv2.tv2play.utils.views.ratio

object RatioParser {
    private const val SEPARATOR = ":"

    fun parse(ratio: String?): Ratio {
        return if (ratio != null) {
            val value = ratio.split(SEPARATOR)
            Ratio(Integer.parseInt(value[0]), Integer.parseInt(value[1]))
        } else Ratio(-1, -1)
    }
}
