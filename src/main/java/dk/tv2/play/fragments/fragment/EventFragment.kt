/*
 * Immutable data classes describe an event as a referred entity that may wrap a broadcast,
 * nullable transmissions with nested sub-programs, and a required entity fragment.
 */
package dk.tv2.play.fragments.fragment

data class EventFragment (
    val __typename: String,
    val referred: Referred?,
    val transmissions: List<Transmission?>?,
    val entityFragment: EntityFragment
) {
    /**
     * Reaching broadcastFragment needs null checks on referred, entity and onBroadcast in turn.
     */
    data class Entity (
        val __typename: String,
        val onBroadcast: OnBroadcast?
    )

    data class OnBroadcast (
        val __typename: String,
        val broadcastFragment: BroadcastFragment
    )

    data class Referred (
        val entity: Entity?
    )

    data class SubProgram (
        val live: Boolean?,
        val programStart: Int?,
        val programStop: Int?,
        val title: String?
    )

    /**
     * Both subPrograms and its elements may be null, so readers must skip null entries.
     */
    data class Transmission (
        val imageUrl: String?,
        val live: Boolean?,
        val programStart: Int?,
        val programStop: Int?,
        val title: String?,
        val subPrograms: List<SubProgram?>?
    )
}
