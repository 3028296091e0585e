/*
 * Holds the details of one ad as a flat record that listeners receive when an ad loads or starts.
 * Most fields are plain strings, and isSlate is a string too, so missing data is shown with the
 * shared text constants in the companion rather than with nulls. The mappers fill these fields
 * from the ad SDK objects, and EMPTY gives a placeholder with no data.
 */
package dk.tv2.player.core.stream.ad

data class AdInfo(
    val id: String,
    val title: String,
    val duration: Long,
    val creativeId: String,
    val position: String,
    val stitcher: String,
    val system: String,
    val technology: AdTechnology,
    val adManagerName: String,
    val adManagerVersion: String,
    val advertiser: String,
    val isSlate: String,
    val mediaFileApiFramework: String,
    val isPreroll: Boolean,
) {
    /**
     * Prints one "name: value" pair per line, with a newline after every pair, including the last.
     * technology prints the enum constant's name, such as CLIENT_SIDE, not its display value.
     */
    override fun toString(): String = "id: $id\n" +
        "title: $title\n" +
        "duration: $duration\n" +
        "creativeId: $creativeId\n" +
        "position: $position\n" +
        "stitcher: $stitcher\n" +
        "system: $system\n" +
        "technology: $technology\n" +
        "adManagerName: $adManagerName\n" +
        "adManagerVersion: $adManagerVersion\n" +
        "advertiser: $advertiser\n" +
        "isSlate: $isSlate\n" +
        "mediaFileApiFramework: $mediaFileApiFramework\n" +
        "isPreroll: $isPreroll\n"

    companion object {

        /**
         * EMPTY_VALUE stands for a field the source did not supply at all, while NOT_AVAILABLE
         * marks a field that was supplied empty or that the source does not offer.
         */
        const val EMPTY_VALUE = ""
        const val NOT_AVAILABLE = "NA"
        const val DEFAULT_SLATE = "false"
        private const val EMPTY_DURATION = 0L

        const val GOOGLE_DAI = "Google DAI"
        const val GOOGLE_IMA = "Google IMA"
        const val GOOGLE_DAI_SDK = "Google DAI SDK"
        const val GOOGLE_IMA_SDK = "Google IMA SDK"

        const val IS_PREROLL = true
        const val IS_NOT_PREROLL = false

        const val PRE_ROLL = "Pre-roll"
        const val MID_ROLL = "Mid-roll"

        /**
         * Placeholder with zero duration, UNKNOWN technology, empty strings everywhere and
         * isPreroll false.
         */
        val EMPTY = AdInfo(
            id = EMPTY_VALUE,
            title = EMPTY_VALUE,
            duration = EMPTY_DURATION,
            creativeId = EMPTY_VALUE,
            position = EMPTY_VALUE,
            stitcher = EMPTY_VALUE,
            system = EMPTY_VALUE,
            technology = AdTechnology.UNKNOWN,
            adManagerName = EMPTY_VALUE,
            adManagerVersion = EMPTY_VALUE,
            advertiser = EMPTY_VALUE,
            isSlate = EMPTY_VALUE,
            mediaFileApiFramework = EMPTY_VALUE,
            isPreroll = false,
        )
    }

}
