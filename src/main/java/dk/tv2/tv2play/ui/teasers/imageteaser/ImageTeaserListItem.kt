/*
 * Plain value holder for one image teaser's display strings, with a shared instance whose six
 * fields are all empty strings.
 */
package dk.tv2.tv2play.ui.teasers.imageteaser

data class ImageTeaserListItem(
    val teaserImageUrl: String,
    val teaserContentProviderUrl: String,
    val teaserLabel: String,
    val teaserLabelColor: String,
    val teaserTitle: String,
    val teaserSubtitle: String,
) {
    companion object {
        val EMPTY = ImageTeaserListItem(
            "",
            "",
            "",
            "",
            "",
            "",
        )
    }
}
