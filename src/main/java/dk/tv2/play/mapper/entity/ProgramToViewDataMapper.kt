/*
 * Turns program fragments, full or shallow, into Entity.Vod.Program view data. The
 * reflected-fragment entry points pick out the program part and pass it, with its entity fragment,
 * to the matching toViewData. That function fills every field and replaces each missing value with
 * an empty string, zero, an empty list or an EMPTY constant.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.ContentProvider
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.EntityDetails
import dk.tv2.play.data.entity.ParentalGuidance
import dk.tv2.play.data.entity.Progress
import dk.tv2.play.data.entity.ScalableLogo
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.ProgramFragment
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.play.fragments.fragment.ShallowProgramFragment

/**
 * Yields Program.EMPTY when the fragment is not a program or has no program fragment. Otherwise
 * the smart-cast chain is read again inside let, and the fragment's own entity fragment is passed
 * along.
 */
internal fun EntityReflectedFragment.mapToProgram(): Entity.Vod.Program = this.onProgram?.programFragment?.let {
    this.onProgram.programFragment.toViewData(this.onProgram.programFragment.entityFragment)
} ?: Entity.Vod.Program.EMPTY

/**
 * Same selection as above for the shallow fragment, also falling back to Program.EMPTY.
 */
internal fun ShallowEntityReflectedFragment.mapToProgram(): Entity.Vod.Program = this.onProgram?.shallowProgramFragment?.let {
    this.onProgram.shallowProgramFragment.toViewData(this.onProgram.shallowProgramFragment.entityFragment)
} ?: Entity.Vod.Program.EMPTY

/**
 * A null entityFragment gives EntityCommon.EMPTY, and a null free flag counts as not free.
 * Timestamps become Long, with 0 when absent. Null art nodes are dropped before mapping, so nodes
 * [a, null, b] yield two art items.
 */
internal fun ProgramFragment.toViewData(entityFragment: EntityFragment?) = Entity.Vod.Program(
    common = entityFragment?.toViewData(this.free ?: false) ?: EntityCommon.EMPTY,
    synopsis = this.synopsis ?: "",
    genres = this.genres?.toViewData() ?: emptyList(),
    firstPublicationDate = this.firstPublicationDate?.toLong() ?: 0L,
    contentProvider = this.contentProvider?.toViewData() ?: ContentProvider.EMPTY,
    categories = this.categories?.toViewData() ?: emptyList(),
    entityDetails = this.detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY,
    whatsOnProductionCode = this.whatsOnProductCode ?: "",
    parentalGuidance = this.parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance()
        ?: ParentalGuidance.EMPTY,
    progress = this.progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
    titleArt = this.titleArt ?: "",
    imageArt = this.imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
    posterArt = this.posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
    duration = this.duration ?: 0,
    expirationTimeMs = this.availableEnd?.toLong() ?: 0L,
)

/**
 * The shallow fragment has no details view or production code, so those fields are fixed to
 * EntityDetails.EMPTY and an empty string. Every other field uses the same defaults as the full
 * mapping.
 */
internal fun ShallowProgramFragment.toViewData(entityFragment: EntityFragment?) = Entity.Vod.Program(
    common = entityFragment?.toViewData(this.free ?: false) ?: EntityCommon.EMPTY,
    synopsis = this.synopsis ?: "",
    genres = this.genres?.toViewData() ?: emptyList(),
    firstPublicationDate = this.firstPublicationDate?.toLong() ?: 0L,
    contentProvider = this.contentProvider?.toViewData() ?: ContentProvider.EMPTY,
    categories = this.categories?.toViewData() ?: emptyList(),
    entityDetails = EntityDetails.EMPTY,
    whatsOnProductionCode = "",
    parentalGuidance = this.parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance()
        ?: ParentalGuidance.EMPTY,
    progress = this.progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
    titleArt = this.titleArt ?: "",
    imageArt = this.imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
    posterArt = this.posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
    duration = this.duration ?: 0,
    expirationTimeMs = this.availableEnd?.toLong() ?: 0L,
)

/**
 * Only the guid is carried over; the title is always empty, and the logo and broadcast are EMPTY.
 */
private fun ShallowProgramFragment.ContentProvider.toViewData() =
    ContentProvider(
        guid = this.guid,
        title = "",
        scalableLogo = ScalableLogo.EMPTY,
        broadcast = Entity.Broadcast.EMPTY,
    )

/**
 * Like the shallow version, but it keeps the regular scalable logo; the title still stays empty.
 */
private fun ProgramFragment.ContentProvider.toViewData() =
    ContentProvider(
        guid = this.guid,
        title = "",
        scalableLogo = ScalableLogo(this.scalableLogo.regular),
        broadcast = Entity.Broadcast.EMPTY,
    )
