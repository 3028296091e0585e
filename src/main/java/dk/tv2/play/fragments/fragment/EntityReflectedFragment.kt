/*
 * Represents an entity as a type-name string plus one nullable slot per kind (movie, broadcast,
 * series, episode, event, program), each wrapping that kind's fragment.
 */
package dk.tv2.play.fragments.fragment

/**
 * Nothing here checks that __typename matches the non-null slot, or that only one slot is set.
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
     * Each wrapper pairs a type name with exactly one non-null fragment.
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
