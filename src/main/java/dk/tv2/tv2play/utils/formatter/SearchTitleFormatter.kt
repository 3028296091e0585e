/*
 * Wraps a search title in double quotes, so cats becomes "cats".
 */
package dk.tv2.tv2play.utils.formatter

object SearchTitleFormatter {

    private const val TITLE_FORMAT = "\"%s\""

    fun format(title: String) = String.format(TITLE_FORMAT, title)
}
