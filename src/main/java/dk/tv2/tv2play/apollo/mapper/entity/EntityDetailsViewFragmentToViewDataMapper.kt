/*
 * Builds an EntityDetails view model from a DetailsViewFragment, replacing each null field with an
 * empty string, an empty ContentInfo or the PLAY playback state. The content-info parts feed three
 * outputs: the structured ageRating list, the age-rating image URL and the subtitle text. Each of
 * these is derived by its own private helper.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.ContentInfo
import dk.tv2.tv2play.apollo.entity.entity.EntityDetails
import dk.tv2.tv2play.apollo.entity.entity.EntityLabel
import dk.tv2.tv2play.apollo.entity.entity.Part
import dk.tv2.tv2play.apollo.entity.entity.PartType
import dk.tv2.tv2play.apollo.entity.entity.TeaserPlaybackState
import dk.tv2.tv2play.fragments.fragment.DetailsViewFragment
import dk.tv2.tv2play.type.DetailsViewContentInfoPartType

internal fun DetailsViewFragment.toViewData(): EntityDetails {
    return EntityDetails(
        episodeTitle = episodeTitle ?: "",
        subtitle = contentInfo?.toSubtitle() ?: "",
        ageRatingImageUrl = contentInfo?.toParentalGuidanceImageUrl() ?: "",
        ageRating = contentInfo?.toViewData() ?: ContentInfo.EMPTY,
        playbackLabel = playbackLabel ?: "",
        description = description ?: "",
        playbackState = playbackState?.toViewData() ?: TeaserPlaybackState.PLAY,
        label = EntityLabel(
            text = label?.text ?: "",
            backgroundColor = label?.backgroundColor ?: ""
        ),
        upcomingEpisodeLabel = upcomingEpisodeLabel ?: ""
    )
}

private fun DetailsViewFragment.ContentInfo.toViewData(): ContentInfo {
    return ContentInfo(
        parts = parts?.map { part -> part?.toViewData() ?: Part.EMPTY } ?: emptyList(),
        seperatorString = seperatorString ?: ""
    )
}

private fun DetailsViewFragment.Part.toViewData(): Part {
    return Part(
        type = PartType.values().firstOrNull { it.name == type?.name } ?: PartType.UNKNOWN,
        value = value ?: ""
    )
}

private fun DetailsViewFragment.ContentInfo.toParentalGuidanceImageUrl(): String {
    // The first part typed IMAGEURL or PG, in list order, supplies the value.
    val part = parts?.firstOrNull { it?.type == DetailsViewContentInfoPartType.IMAGEURL || it?.type == DetailsViewContentInfoPartType.PG }
    return part?.value ?: ""

}

private fun DetailsViewFragment.ContentInfo.toSubtitle(): String {
    val texts = parts?.filter { it?.type == DetailsViewContentInfoPartType.TEXT }
    val separator = seperatorString ?: " "
    // Null parts return "" early; TEXT parts "2019" and "Drama" with separator " | " join to "2019
    // | Drama".
    val string = texts?.joinToString(separator) { it?.value ?: "" } ?: return ""
    // The joined text plus a trailing separator, such as "2019 | Drama | ", is returned only when
    // an IMAGEURL part exists; otherwise the result is "".
    return if (parts?.any { it?.type == DetailsViewContentInfoPartType.IMAGEURL } == true) "$string$separator" else ""
}
