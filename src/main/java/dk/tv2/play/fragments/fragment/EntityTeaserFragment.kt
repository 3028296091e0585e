/*
 * Holds an optional watermark and an optional label with its text and background colour.
 */
package dk.tv2.play.fragments.fragment

data class EntityTeaserFragment(
    val watermark: String?,
    val label: Label?
) {
    data class Label(
        val text: String?,
        val backgroundColor: String?
    )
}
