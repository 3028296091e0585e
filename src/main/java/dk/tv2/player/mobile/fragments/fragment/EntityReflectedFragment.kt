/*
 * Holds an entity whose kind is named by a type-name string, with one nullable wrapper per
 * possible kind, each pairing a type name with that kind's fragment data.
 */
package dk.tv2.player.mobile.fragments.fragment

/**
 * Nothing here ensures that exactly one wrapper is non-null, so callers must check each one.
 */
data class EntityReflectedFragment(
  val __typename: String,
  val onMovie: OnMovie?,
  val onBroadcast: OnBroadcast?,
  val onSeries: OnSeries?,
  val onEpisode: OnEpisode?,
  val onEvent: OnEvent?
) {
  data class OnMovie(
    val __typename: String,
    val movieFragment: MovieFragment
  )

  data class OnBroadcast(
    val __typename: String,
    val broadcastFragment: BroadcastFragment
  )

  data class OnSeries(
    val __typename: String,
    val seriesFragment: SeriesFragment
  )

  data class OnEpisode(
    val __typename: String,
    val episodeFragment: EpisodeFragment
  )

  data class OnEvent(
    val __typename: String,
    val eventFragment: EventFragment
  )
}
