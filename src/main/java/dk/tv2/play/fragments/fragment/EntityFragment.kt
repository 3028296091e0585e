/*
 * Holds an entity's data as immutable values: identifiers, titles, tags, a teaser, references, a
 * referred entity, and six optional type-specific blocks that each carry artwork. Each artwork
 * block pairs a required art list with an optional presentation art, and both reach the shared
 * ArtFragment through a wrapper that keeps a __typename string beside it. All nested classes are
 * data classes, so equality and copy work field by field, and the repeated Node, Art and
 * PresentationArt shapes stay separate types even though their fields match.
 */
package dk.tv2.play.fragments.fragment

import dk.tv2.play.type.EntityType

/**
 * Only __typename, id and references are non-null; every other property may be null, including the
 * tags list and each of its elements.
 */
data class EntityFragment (
    val __typename: String,
    val id: String,
    val description: String?,
    val type: EntityType?,
    val guid: String?,
    val title: String?,
    val presentationTitle: String?,
    val presentationSubtitle: String?,
    val detailsView: DetailsView?,
    val referred: Referred?,
    val references: References,
    val teaser: Teaser1?,
    val tags: List<String?>?,
    val onBroadcast: OnBroadcast?,
    val onEpisode: OnEpisode?,
    val onEvent: OnEvent?,
    val onMovie: OnMovie?,
    val onProgram: OnProgram?,
    val onSeries: OnSeries?
) {
    /**
     * Used only by the referred Entity and carries just a watermark, unlike Teaser1, which wraps
     * the full EntityTeaserFragment.
     */
    data class Teaser (
        val watermark: String?
    )
    
    data class DetailsView (
        val description: String?
    )
    
    data class Node (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    /**
     * Both the nodes list and each node in it may be null, so readers must check both levels
     * before reaching an ArtFragment.
     */
    data class Art (
        val nodes: List<Node?>?
    )
    
    data class PresentationArt (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    /**
     * art is always present but presentationArt may be null; OnEpisode, OnEvent, OnMovie,
     * OnProgram and OnSeries follow the same rule.
     */
    data class OnBroadcast (
        val art: Art,
        val presentationArt: PresentationArt?
    )
    
    data class Node1 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class Art1 (
        val nodes: List<Node1?>?
    )
    
    data class PresentationArt1 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class OnEpisode (
        val art: Art1,
        val presentationArt: PresentationArt1?
    )
    
    data class Node2 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class Art2 (
        val nodes: List<Node2?>?
    )
    
    data class PresentationArt2 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class OnEvent (
        val art: Art2,
        val presentationArt: PresentationArt2?
    )
    
    data class Node3 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class Art3 (
        val nodes: List<Node3?>?
    )
    
    data class PresentationArt3 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class OnMovie (
        val art: Art3,
        val presentationArt: PresentationArt3?
    )
    
    data class Node4 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class Art4 (
        val nodes: List<Node4?>?
    )
    
    data class PresentationArt4 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class OnProgram (
        val art: Art4,
        val presentationArt: PresentationArt4?
    )
    
    data class Node5 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class Art5 (
        val nodes: List<Node5?>?
    )
    
    data class PresentationArt5 (
        val __typename: String,
        val artFragment: ArtFragment
    )
    
    data class OnSeries (
        val art: Art5,
        val presentationArt: PresentationArt5?
    )
    
    data class Teaser1 (
        val __typename: String,
        val entityTeaserFragment: EntityTeaserFragment
    )
    
    data class Entity (
        val guid: String?,
        val type: EntityType?,
        val teaser: Teaser?
    )
    
    /**
     * entity, start and stop may each be null independently, and nothing here checks that start is
     * below stop.
     */
    data class Referred (
        val entity: Entity?,
        val start: Double?,
        val stop: Double?
    )
    
    /**
     * guid and web are required strings, while whatson may be null.
     */
    data class References (
        val guid: String,
        val web: String,
        val whatson: String?
    )

}
