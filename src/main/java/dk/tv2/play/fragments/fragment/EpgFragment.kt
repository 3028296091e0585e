/*
 * Holds one program guide entry with nullable times, texts, image and live flag, its optional
 * sub-programs, and a linked entity whose shared fields sit in EntityFragment.
 */
package dk.tv2.play.fragments.fragment

data class EpgFragment (
    val title: String?,
    val start: Int?,
    val stop: Int?,
    val entity: Entity?,
    val synopsis: String?,
    val description: String?,
    val imageUrl: String?,
    val live: Boolean?,
    val subPrograms: List<SubProgram?>?,
)
{
    data class SubProgram (
        val start: Int?,
        val stop: Int?,
        val live: Boolean?,
    )

    data class Entity (
        val __typename: String,
        val entityFragment: EntityFragment,
    )
}
