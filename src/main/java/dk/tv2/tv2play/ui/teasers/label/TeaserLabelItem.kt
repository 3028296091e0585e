/*
 * Models the kinds of teaser label, each with a title; only custom labels also carry a background
 * colour string.
 */
package dk.tv2.tv2play.ui.teasers.label

sealed class TeaserLabelItem {

    abstract val title: String

    data class DefaultLabel(override val title: String) : TeaserLabelItem()
    data class LiveLabel(override val title: String) : TeaserLabelItem()
    data class CustomLabel(override val title: String, val backgroundColor: String) : TeaserLabelItem()

}
