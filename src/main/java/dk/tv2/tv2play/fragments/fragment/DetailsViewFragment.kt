/*
 * Holds the data shown in a details view: an optional coloured label, episode title, content info
 * made of typed parts plus a separator string, playback texts and state. Any field may be null.
 */
package dk.tv2.tv2play.fragments.fragment

public data class DetailsViewFragment(
  public val label: Label?,
  public val episodeTitle: String?,
  public val contentInfo: ContentInfo?,
  public val playbackLabel: String?,
  public val description: String?,
  public val playbackState: dk.tv2.tv2play.type.PlaybackState?,
  public val upcomingEpisodeLabel: String?,
) {
  public data class Label(
    public val text: String?,
    public val backgroundColor: String?,
  )

  public data class ContentInfo(
    public val parts: List<Part>?,
    public val seperatorString: String?,
  )

  public data class Part(
    public val type: dk.tv2.tv2play.type.DetailsViewContentInfoPartType?,
    public val `value`: String?,
  )
}
