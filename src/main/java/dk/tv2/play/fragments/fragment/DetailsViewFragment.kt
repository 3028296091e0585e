/*
 * Holds the display data for a details view: a label, episode title, content info, playback texts
 * and a PlaybackState, with every field nullable.
 */
package dk.tv2.play.fragments.fragment

import dk.tv2.play.type.DetailsViewContentInfoPartType
import dk.tv2.play.type.PlaybackState

public data class DetailsViewFragment(
  val label: Label?,
  val episodeTitle: String?,
  val contentInfo: ContentInfo?,
  val playbackLabel: String?,
  val description: String?,
  val playbackState: PlaybackState?,
  val upcomingEpisodeLabel: String?,
) {
  public data class Label(
    val text: String?,
    val backgroundColor: String?,
  )

  /**
   * Both the parts list and each of its entries may be null.
   */
  public data class ContentInfo(
    val parts: List<Part?>?,
    val seperatorString: String?,
  )

  public data class Part(
    val type: DetailsViewContentInfoPartType?,
    val `value`: String?,
  )
}
