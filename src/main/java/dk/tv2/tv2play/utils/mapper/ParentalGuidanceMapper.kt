/*
 * Turns a numeric parental rating into a badge drawable and picks a guidance image URL out of
 * content info parts.
 */
package dk.tv2.tv2play.utils.mapper

import dk.tv2.play.data.entity.Part
import dk.tv2.play.data.entity.PartType
import dk.tv2.tv2play.R
import javax.inject.Inject

class ParentalGuidanceMapper @Inject constructor(

) {

    companion object {
        private const val NO_PARENTAL_RATING = -1
        private const val PARENTAL_RATING_11 = 11
        private const val PARENTAL_RATING_15 = 15
        private const val PARENTAL_RATING_7 = 7
        private const val PARENTAL_RATING_ALL = 0
    }

    /**
     * Only 0, 7, 11 and 15 map to a drawable. Any other rating returns -1, which is not a drawable
     * id.
     */
    fun getParentalResourceId(parentalRating: Int): Int {
        return when (parentalRating) {
            PARENTAL_RATING_11 -> R.drawable.ic_parental_11
            PARENTAL_RATING_15 -> R.drawable.ic_parental_15
            PARENTAL_RATING_7 -> R.drawable.ic_parental_7
            PARENTAL_RATING_ALL -> R.drawable.ic_parental_alle
            else -> NO_PARENTAL_RATING
        }
    }

    /**
     * Returns the value of the first part typed IMAGEURL or PG, whichever comes earlier, or ""
     * when none matches.
     */
    fun getParentalGuidanceImageUrl(contentInfoParts: List<Part>): String {
        return contentInfoParts.find { it.type == PartType.IMAGEURL || it.type == PartType.PG }?.value
            ?: ""
    }

}
