/*
 * Groups fixed identifiers into nested objects by topic: platform source strings, page IDs, legacy
 * media type names, numeric legacy live IDs, content provider GUIDs and display titles, and URL
 * path fragments. Every member is a compile-time constant, so its value is inlined wherever it is
 * used. Many path constants are built from PATH_SEPARATOR or PROGRAM with string templates, which
 * Kotlin allows in a const val because the template refers only to other constants. Several paths
 * and names resolve to the same string, so a value alone does not always say which constant it
 * came from.
 */
package dk.tv2.tv2play.apollo

object Constants {

    // Platform specific source strings
    internal const val FEATURE_FLAG_PLATFORM = "Android"

    /**
     * Holds a different value from FEATURE_FLAG_PLATFORM, so the two cannot be swapped for each
     * other.
     */
    internal const val PLATFORM = "play_android"

    // Page IDs
    object Pages {
        const val CATEGORIES = "categories"
        const val LIVE_CHANNELS = "live-channels"
    }

    object LegacyMediaType {
        const val VIDEO_TYPE_PROGRAM = "program"
        const val VIDEO_TYPE_SERIES = "series"
        const val VIDEO_TYPE_BROADCAST = "broadcast"
        const val VIDEO_TYPE_STATION = "station"
    }

    /**
     * These are Int IDs, not strings, and they are not contiguous (1, 3, 4, 44, 71, 79 to 83), so
     * no ID can be worked out from another by arithmetic.
     */
    object LegacyLiveGuids {
        const val VIDEO_ID_TV2 = 1
        const val VIDEO_ID_TV2NEWS = 4
        const val VIDEO_ID_TV2ZULU = 3
        const val VIDEO_ID_PLAY1 = 79
        const val VIDEO_ID_PLAY2 = 80
        const val VIDEO_ID_PLAY3 = 81
        const val VIDEO_ID_PLAY4 = 82
        const val VIDEO_ID_TV2SPORT = 83
        const val VIDEO_ID_TV2CHARLIE = 44
        const val VIDEO_ID_TV2FRI = 71
    }

    object ContentProviderGuids {
        const val GUID_TV2_PLAY1 = "PLAY1"
        const val GUID_TV2_PLAY2 = "PLAY2"
        const val GUID_TV2_PLAY3 = "PLAY3"
        const val GUID_TV2_PLAY4 = "PLAY4"
        const val GUID_TV2_PLAY5 = "PLAY5"
        const val GUID_TV2_PLAY6 = "PLAY6"
        const val GUID_TV2_PLAY7 = "PLAY7"
        const val GUID_TV2_OIII = "OIII"
        const val GUID_TV2_HAY_U = "HAYU"
        const val GUID_PARAMOUNT_PLUS = "PARAMOUNT+"
        const val GUID_TV2 = "TV2"
        const val GUID_TV2_SPORT = "TV2SPORT"
        const val GUID_TV2_SPORT_X = "TV2SPORTX"
        const val GUID_TV2_NEWS = "TV2NEWS"
        const val GUID_TV2_ZULU = "TV2ZULU"
        const val GUID_TV2_CHARLIE = "TV2CHARLIE"
        const val GUID_TV2_FRI = "TV2FRI"
        const val GUID_TV2_ECHO = "TV2ECHO"

    }

    object ContentProviderTitles {
        const val TITLE_TV2 = "TV 2"
        const val TITLE_TV2_PLAY1 = "TV 2 PLAY 1"
        const val TITLE_TV2_PLAY2 = "TV 2 PLAY 2"
        const val TITLE_TV2_PLAY3 = "TV 2 PLAY 3"
        const val TITLE_TV2_PLAY4 = "TV 2 PLAY 4"
        const val TITLE_TV2_PLAY5 = "TV 2 PLAY 5"
        const val TITLE_TV2_PLAY6 = "TV 2 PLAY 6"
        const val TITLE_TV2_PLAY7 = "TV 2 PLAY 7"
        const val TITLE_TV2_SPORT = "TV 2 SPORT"
        const val TITLE_TV2_SPORT_X = "TV 2 SPORT X"
        const val TITLE_TV2_NEWS = "TV 2 NEWS"
        const val TITLE_TV2_ZULU = "TV 2 ZULU"
        const val TITLE_TV2_CHARLIE = "TV 2 CHARLIE"
        const val TITLE_TV2_FRI = "TV 2 FRI"
        /**
         * Unlike the other titles this one is mixed case, so an exact, case-sensitive comparison
         * against upper-case text will not match it.
         */
        const val TITLE_TV2_OIII = "Oiii"
        /**
         * This has the same value as GUID_TV2_HAY_U, "HAYU", so the string alone cannot tell this
         * title from that GUID.
         */
        const val TITLE_TV2_HAY_U = "HAYU"

    }

    // Page paths
    object CommonPagePaths {
        /**
         * Declared before the constants that interpolate it. Changing it changes every path below
         * that uses the template, but it does not change the literal provider paths or FORSIDE.
         */
        const val PATH_SEPARATOR = "/"
        /**
         * FORSIDE is the bare root "/", the same string as PATH_SEPARATOR. FORSIDE_FULL and
         * FORSIDE_INDEX are separate literal paths.
         */
        const val FORSIDE = "/"
        const val FORSIDE_FULL = "/forside"
        const val FORSIDE_INDEX = "/index"
        const val SINGLE_PROGRAM = "${PATH_SEPARATOR}program"
        const val EVENT = "${PATH_SEPARATOR}event"
        const val SEARCH = "${PATH_SEPARATOR}search"
        const val SEARCH_RESULTS = "${PATH_SEPARATOR}searchresults"
        const val SETTINGS = "${PATH_SEPARATOR}settings"
        const val PROFILE = "${PATH_SEPARATOR}profile"
        const val HELP = "${PATH_SEPARATOR}help"
        const val LOGIN = "${PATH_SEPARATOR}login"
        const val INFO = "${PATH_SEPARATOR}info"
        const val KIDS = "${PATH_SEPARATOR}boern"
        /**
         * This resolves to "/min-side", the same string as MIN_SIDE further down.
         */
        const val MY_PAGE = "${PATH_SEPARATOR}min-side"
        const val MY_LIST = "${PATH_SEPARATOR}min-liste"
        const val MY_PAGE_CONTINUE_DECK = "${PATH_SEPARATOR}mit-tv-2-play"
        /**
         * This resolves to "/live", the same string as EPG_MODAL, so a path value cannot
         * distinguish the two.
         */
        const val LIVE = "${PATH_SEPARATOR}live"
        const val SOEG = "${PATH_SEPARATOR}soeg"
        const val PROGRAM = "${PATH_SEPARATOR}programmer"
        const val RADIO = "${PATH_SEPARATOR}radio"
        const val NEWS = "${PATH_SEPARATOR}nyheder"
        const val FILM = "${PATH_SEPARATOR}film"
        const val SERIE = "${PATH_SEPARATOR}serie"
        const val EPG = "${PATH_SEPARATOR}tv-guide"
        const val CATEGORIES = "${PATH_SEPARATOR}kategorier"
        const val EPG_MODAL = "${PATH_SEPARATOR}live"
        const val SPORT = "${PATH_SEPARATOR}sport"
        const val MIN_SIDE = "${PATH_SEPARATOR}min-side"

        /**
         * This resolves to "/c/". The trailing slash makes it a prefix rather than a complete
         * path.
         */
        const val FOCUS_PAGE_PATH_INDICATOR = "${PATH_SEPARATOR}c/"
        /**
         * This is not built from PATH_SEPARATOR, unlike the paths around it.
         */
        const val SPACE_SEPARATOR = "+"

        /**
         * Each of these is nested under PROGRAM. For example, PROGRAM_SERIES resolves to
         * "/programmer/serier", so editing PROGRAM changes all eight values.
         */
        const val PROGRAM_SERIES = "${PROGRAM}/serier"
        const val PROGRAM_REALITY = "${PROGRAM}/reality"
        const val PROGRAM_DOKUMENTAR = "${PROGRAM}/dokumentar"
        const val PROGRAM_UNDERHOLDNING = "${PROGRAM}/underholdning"
        const val PROGRAM_MAGASINER = "${PROGRAM}/magasiner"
        const val PROGRAM_COMEDY = "${PROGRAM}/comedy"
        const val PROGRAM_REJSER_EVENTYR = "${PROGRAM}/rejser-eventyr"
        const val PROGRAM_LIVSSTIL = "${PROGRAM}/livsstil"

        /**
         * The provider paths are literal strings with their own leading slash, so they do not
         * follow changes to PATH_SEPARATOR.
         */
        const val CONTENT_PROVIDER_TV2 = "/tv2"
        const val CONTENT_PROVIDER_NEWS = "/news"
        const val CONTENT_PROVIDER_SPORT = "/tv-2-sport"
        const val CONTENT_PROVIDER_SPORT_X = "/tv-2-sport-x"
        const val CONTENT_PROVIDER_ZULU = "/zulu"
        const val CONTENT_PROVIDER_CHARLIE = "/charlie"
        const val CONTENT_PROVIDER_FRI = "/fri"
        const val CONTENT_PROVIDER_ECHO = "/echo"
        const val CONTENT_PROVIDER_OIII = "/oiii"
        const val CONTENT_PROVIDER_HAY_U = "/hayu"
        const val CONTENT_PROVIDER_SKY_SHOWTIME = "/skyshowtime"
        const val CONTENT_PROVIDER_CMORE = "/cmore"
        const val CONTENT_PROVIDER_PARAMOUNT_PLUS = "/paramount-plus"
        const val CONTENT_PROVIDER_BRITBOX = "/britbox"
    }
}
