/*
 * Immutable data classes nest an event's referred entity, transmissions and sub-programs; only the
 * type names and the two embedded fragments are non-null.
 */
package dk.tv2.tv2play.fragments.fragment

data class EventFragment(
    val __typename: String,
    val referred: Referred?,
    val transmissions: List<Transmission>?, val entityFragment: EntityFragment
) {
    data class Referred(
        val entity: Entity?
    )
    data class Transmission(
        val imageUrl: String?,
        val live: Boolean?,
        val programStart: Int?,
        val programStop: Int?,
        val title: String?,
        val subPrograms: List<SubProgram>?
    )

    /**
     * Reaching the BroadcastFragment means passing through referred, entity and onBroadcast, and
     * any of them may be null.
     */
    data class Entity(
        val __typename: String,
        val onBroadcast: OnBroadcast?
    )

    data class OnBroadcast(
        val __typename: String,
        val broadcastFragment: BroadcastFragment
    )

    /**
     * Has the same timing fields as Transmission but no image or further nesting.
     */
    data class SubProgram(
        val live: Boolean?,
        val programStart: Int?,
        val programStop: Int?,
        val title: String?
    )
}
