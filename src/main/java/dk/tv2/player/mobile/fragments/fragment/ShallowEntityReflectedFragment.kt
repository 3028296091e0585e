/*
 * Models an entity as its type name plus six nullable wrappers, one per kind, each pairing a type
 * name with that kind's fragment data; a reader checks which wrappers are non-null to reach the
 * detail.
 */
package dk.tv2.player.mobile.fragments.fragment

data class ShallowEntityReflectedFragment(
  val __typename: String,
  val onMovie: OnMovie?,
  val onProgram: OnProgram?,
  val onBroadcast: OnBroadcast?,
  val onSeries: OnSeries?,
  val onEpisode: OnEpisode?,
  val onEvent: OnEvent?,
) {
  data class OnMovie(
    val __typename: String,
    val movieFragment: MovieFragment,
  )

  data class OnProgram(
    val __typename: String,
    val programFragment: ProgramFragment,
  )

  data class OnBroadcast(
    val __typename: String,
    val broadcastFragment: BroadcastFragment,
  )

  /**
   * Series is the only kind that wraps a shallow fragment rather than a full one.
   */
  data class OnSeries(
    val __typename: String,
    val shallowSeriesFragment: ShallowSeriesFragment,
  )

  data class OnEpisode(
    val __typename: String,
    val episodeFragment: EpisodeFragment,
  )

  data class OnEvent(
    val __typename: String,
    val eventFragment: EventFragment,
  )
}
