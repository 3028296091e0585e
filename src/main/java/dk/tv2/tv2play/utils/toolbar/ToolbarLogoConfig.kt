/*
 * Toolbar logo settings, defaulting to showing the logo with an empty teaser URL.
 */
package dk.tv2.tv2play.utils.toolbar

data class ToolbarLogoConfig(
    val hasLogo: Boolean = true,
    val teaserImageUrl: String = "",
)
