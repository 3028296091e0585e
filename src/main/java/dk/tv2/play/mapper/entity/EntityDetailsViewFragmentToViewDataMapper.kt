/*
 * Converts a DetailsViewFragment into EntityDetails. The content-info parts are read three ways:
 * copied as typed Part values, joined into a subtitle from TEXT parts, and searched for a
 * parental-guidance image URL. Absent fields become empty strings, EMPTY objects or the PLAY
 * playback state.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.ContentInfo
import dk.tv2.play.data.entity.EntityDetails
import dk.tv2.play.data.entity.EntityLabel
import dk.tv2.play.data.entity.Part
import dk.tv2.play.data.entity.PartType
import dk.tv2.play.data.entity.TeaserPlaybackState
import dk.tv2.play.fragments.fragment.DetailsViewFragment
import dk.tv2.play.type.DetailsViewContentInfoPartType

fun DetailsViewFragment.toViewData(): EntityDetails = EntityDetails(
    this.episodeTitle.orEmpty(),
    this.contentInfo?.toSubtitle().orEmpty(),
    this.contentInfo?.toParentalGuidanceImageUrl().orEmpty(),
    this.contentInfo?.toViewData() ?: ContentInfo.EMPTY,
    this.playbackLabel.orEmpty(),
    this.description.orEmpty(),
    this.playbackState?.toViewData() ?: TeaserPlaybackState.PLAY,
    EntityLabel(this.label?.text.orEmpty(), this.label?.backgroundColor.orEmpty()),
    this.upcomingEpisodeLabel.orEmpty(),
)

private fun DetailsViewFragment.ContentInfo.toViewData(): ContentInfo = ContentInfo(
    parts = this.parts?.map { it?.toViewData() ?: Part.EMPTY } ?: emptyList(),
    separator = this.seperatorString ?: ""
)

/**
 * Matches by enum constant name, so a null type, or a name with no PartType constant of that name,
 * becomes UNKNOWN.
 */
private fun DetailsViewFragment.Part.toViewData(): Part = Part(
    type = PartType.entries.firstOrNull { it.name == this.type?.name } ?: PartType.UNKNOWN,
    value = this.value ?: ""
)

private fun DetailsViewFragment.ContentInfo.toParentalGuidanceImageUrl(): String {
    // Returns the value of whichever IMAGEURL or PG part comes first in the list. If there is
    // none, the result is an empty string.
    return this.parts?.firstOrNull { it?.type in listOf(DetailsViewContentInfoPartType.IMAGEURL, DetailsViewContentInfoPartType.PG) }?.value ?: ""
}

// The subtitle is only produced when an image part is present; otherwise it is empty.
private fun DetailsViewFragment.ContentInfo.toSubtitle(): String {
    return this.parts?.let {
        val subtitle = it
            .filter { part -> part?.type == DetailsViewContentInfoPartType.TEXT }
            .joinToString(seperatorString ?: " ") { part -> part?.value ?: "" }
        // Example: TEXT "Drama", TEXT "45 min" and an IMAGEURL part with separator " | " give
        // "Drama | 45 min | ". A null separator falls back to a space here, but to "" in
        // ContentInfo.
        return if (this.parts.any { it?.type == DetailsViewContentInfoPartType.IMAGEURL }) {
            subtitle + (seperatorString ?: " ")
        } else {
            ""
        }
    }.orEmpty()
}
