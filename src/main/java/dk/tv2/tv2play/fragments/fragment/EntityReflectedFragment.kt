/*
 * Models an entity that can be one of several kinds: a type name plus one nullable branch per
 * kind, each branch wrapping that kind's fragment.
 */
package dk.tv2.tv2play.fragments.fragment

/**
 * All branches are nullable, and the constructor does not tie __typename to the branch that is
 * set.
 */
data class EntityReflectedFragment(
    val __typename: String,
    val onMovie: OnMovie?,
    val onBroadcast: OnBroadcast?,
    val onSeries: OnSeries?,
    val onEpisode: OnEpisode?,
    val onEvent: OnEvent?,
    val onProgram: OnProgram?
) {
    /**
     * All six branch classes share this two-field shape.
     */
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

    data class OnProgram(
        val __typename: String,
        val programFragment: ProgramFragment
    )
}
