/*
 * Converts full and shallow program GraphQL fragments into the Entity.Vod.Program view model, and
 * replaces each missing value with an empty string, zero, an empty list or a type's EMPTY
 * constant. The reflected-fragment entry points pick out the program branch and pass its embedded
 * entity fragment to toViewData. toViewData builds the shared EntityCommon from that fragment and
 * maps the remaining fields. The shallow form leaves details, product code and title art blank.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.ContentProvider
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.apollo.entity.entity.EntityDetails
import dk.tv2.tv2play.apollo.entity.entity.ParentalGuidance
import dk.tv2.tv2play.apollo.entity.entity.Progress
import dk.tv2.tv2play.apollo.entity.entity.ScalableLogo
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.ProgramFragment
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment

/**
 * Returns Program.EMPTY when the reflected entity has no program branch, so callers get a value
 * for other entity kinds instead of null.
 */
fun EntityReflectedFragment.mapToProgram(): Entity.Vod.Program =
    onProgram?.programFragment?.let { it.toViewData(entityFragment = it.entityFragment) } ?: Entity.Vod.Program.EMPTY

/**
 * Shallow counterpart of the mapping above; an entity without a program branch likewise yields
 * Program.EMPTY.
 */
fun ShallowEntityReflectedFragment.mapToProgram(): Entity.Vod.Program =
    onProgram?.shallowProgramFragment?.let { it.toViewData(entityFragment = it.entityFragment) } ?: Entity.Vod.Program.EMPTY

/**
 * A missing free flag becomes false before EntityCommon is built, and a null entityFragment gives
 * EntityCommon.EMPTY whatever free is. Null entries in the image and poster art nodes are dropped
 * rather than mapped, so these lists can be shorter than the source, and a null nodes list gives
 * an empty list.
 */
fun ProgramFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Program =
    Entity.Vod.Program(
        common = entityFragment?.toViewData(free = free ?: false) ?: EntityCommon.EMPTY,
        synopsis = synopsis ?: "",
        genres = genres?.toViewData() ?: emptyList(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0L,
        contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        categories = categories?.toViewData() ?: emptyList(),
        details = detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY,
        whatsOnProductCode = whatsOnProductCode ?: "",
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        progress = progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
        titleArt = titleArt ?: "",
        imageArt = imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        posterArt = posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        duration = duration ?: 0,
        availableEnd = availableEnd?.toLong() ?: 0L
    )

/**
 * Maps like the full fragment, except that details, whatsOnProductCode and titleArt are always
 * blank here.
 */
fun ShallowProgramFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Program =
    Entity.Vod.Program(
        common = entityFragment?.toViewData(free = free ?: false) ?: EntityCommon.EMPTY,
        synopsis = synopsis ?: "",
        genres = genres?.toViewData() ?: emptyList(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0L,
        contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        categories = categories?.toViewData() ?: emptyList(),
        details = EntityDetails.EMPTY,
        whatsOnProductCode = "",
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        progress = progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
        titleArt = "",
        imageArt = imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        posterArt = posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        duration = duration ?: 0,
        availableEnd = availableEnd?.toLong() ?: 0L
    )

/**
 * Keeps only the guid; the text field, logo and broadcast get empty values.
 */
private fun ShallowProgramFragment.ContentProvider.toViewData(): ContentProvider =
    ContentProvider(
        guid,
        "",
        ScalableLogo.EMPTY,
        Entity.Broadcast.EMPTY
    )

/**
 * Unlike the shallow variant, this keeps the regular scalable logo, while the text field and
 * broadcast stay empty.
 */
private fun ProgramFragment.ContentProvider.toViewData(): ContentProvider =
    ContentProvider(
        guid,
        "",
        ScalableLogo(scalableLogo.regular),
        Entity.Broadcast.EMPTY
    )
