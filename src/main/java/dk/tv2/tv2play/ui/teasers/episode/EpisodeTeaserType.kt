/*
 * Lists the five kinds an episode teaser can take.
 */
package dk.tv2.tv2play.ui.teasers.episode

enum class EpisodeTeaserType {
    UPCOMING,
    PRE_LIVE,
    LIVE,
    DEFAULT,
    EVENT
}
