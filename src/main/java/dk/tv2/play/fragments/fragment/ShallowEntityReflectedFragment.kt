/*
 * Holds an entity's type name plus one nullable wrapper per possible kind (movie, program, series,
 * episode, event), each wrapping that kind's own fragment; callers check which wrappers are
 * non-null to reach type-specific data.
 */
package dk.tv2.play.fragments.fragment

data class ShallowEntityReflectedFragment(
  val __typename: String,
  val onMovie: OnMovie?,
  val onProgram: OnProgram?,
  val onSeries: OnSeries?,
  val onEpisode: OnEpisode?,
  val onEvent: OnEvent?
) {
    data class OnMovie(
    val __typename: String,
    val shallowMovieFragment: ShallowMovieFragment
  )

    data class OnProgram(
    val __typename: String,
    val shallowProgramFragment: ShallowProgramFragment
  )

    data class OnSeries(
    val __typename: String,
    val shallowSeriesFragment: ShallowSeriesFragment
  )

    data class OnEpisode(
    val __typename: String,
    val shallowEpisodeFragment: ShallowEpisodeFragment
  )

    /**
     * Unlike the other wrappers, this one carries a full EventFragment rather than a shallow one.
     */
    data class OnEvent(
    val __typename: String,
    val eventFragment: EventFragment
  )
}
