/*
 * Holds a program's data as immutable values with no behaviour of its own. Single values sit
 * directly on the class, while list-shaped data is wrapped in holders whose lists and entries may
 * both be null, and typed parts pair a `__typename` string with a shared fragment.
 */
package dk.tv2.play.fragments.fragment

data class ShallowProgramFragment(
    val __typename: String,
    val synopsis: String?,
    val genres : Genres?,
    val categories : Categories?,
    val contentProvider : ContentProvider?,
    val firstPublicationDate: Double?,
    val parentalGuidance: ParentalGuidance?,
    val progress: Progress?,
    val titleArt: String?,
    val imageArt: ImageArt,
    val posterArt: PosterArt,
    val duration: Int?,
    val free: Boolean?,
    val availableEnd: Double?,
    val entityFragment: EntityFragment
) {

    /**
     * Both this list and each of its strings may be null.
     */
    data class Genres (
        val nodes: List<String?>?
    )

    data class Categories (
        val nodes: List<String?>?
    )
    data class ContentProvider (
        val guid: String
    )

    data class Progress (
        val __typename: String,
        val progressFragment: ProgressFragment
    )

    data class ParentalGuidance (
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment
    )

    data class ImageArt(
        val nodes: List<Node?>?
    )
    data class Node (
        val __typename: String,
        val artFragment: ArtFragment
    )

    data class PosterArt(
        val nodes: List<Node1?>?
    )
    /**
     * Has the same fields as `Node` but is a separate type, so values of one are not accepted
     * where the other is expected.
     */
    data class Node1 (
        val __typename: String,
        val artFragment: ArtFragment
    )
}
