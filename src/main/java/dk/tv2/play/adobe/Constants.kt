/*
 * Holds the string values used when building Adobe tracking data, grouped into nested objects:
 * page path segments, regional path segments, content provider ids and funnel names. Every value
 * is a compile-time constant, and only HOME is derived from another. Some names recur across
 * groups with different values, such as EDIT_PROFILE and CREATE_RESTRICTED_PROFILE, so references
 * should keep the enclosing object name.
 */
package dk.tv2.play.adobe

object Constants {

    object CommonPagePaths {
        const val PATH_SEPARATOR = "/"
        /**
         * Unlike every other value in this object, it carries no slash.
         */
        const val SPACE_SEPARATOR = "+"

        /**
         * HOME is the bare separator "/", so any change to PATH_SEPARATOR changes HOME too.
         * HOME_INDEX and FORSIDE_FULL are separate values and do not follow it.
         */
        const val HOME = PATH_SEPARATOR
        const val HOME_INDEX = "/index"
        const val FORSIDE_FULL = "/forside"

        const val CATEGORIES = "/kategorier"

        const val KIDS = "/boern"

        const val DOWNLOADS = "/downloads"

        const val MY_PAGE = "/min-side"
        const val MY_LIST = "/min-liste"

        const val MY_PAGE_CONTINUE_DECK = "/mit-tv-2-play"

        // Standard pages
        const val HELP = "/help"
        const val PRIVACY_POLICY = "/privatlivspolitik"
        const val INFO = "/info"

        const val LOGIN = "/login"
        /**
         * Same value as MY_PAGE, so a path compared against these two cannot show which one was
         * meant.
         */
        const val MIN_SIDE = "/min-side"
        const val MANAGE_PROFILE = "/administrer-profiler"
        const val CREATE_PROFILE = "/opret-profil"
        const val CREATE_RESTRICTED_PROFILE = "/opret-boerneprofil"
        const val WHO_IS_WATCHING = "/hvem-ser-med"
        const val PROGRAM = "/programmer"
        /**
         * The subcategory paths repeat PROGRAM's "/programmer" as literal text rather than
         * building on PROGRAM. Editing PROGRAM does not update them.
         */
        const val PROGRAM_ENTERTAINMENT = "/programmer/underholdning"
        const val PROGRAM_COMEDY = "/programmer/comedy"
        const val PROGRAM_MAGAZINE = "/programmer/magasiner"
        const val PROGRAM_TRAVEL = "/programmer/rejser-eventyr"
        const val PROGRAM_DOCUMENTARY = "/programmer/dokumentar"
        const val PROGRAM_SERIES = "/programmer/serier"
        const val PROGRAM_LIFESTYLE = "/programmer/livsstil"
        const val PROGRAM_REALITY = "/programmer/reality"

        const val EVENT = "/event"
        const val SERIE = "/serie"

        const val SEARCH = "/search"
        const val SEARCH_RESULTS = "/searchresults"
        const val SOEG = "/soeg"
        const val DISCOVER = "/udforsk"

        const val FILM = "/film"

        const val EDIT_PROFILE = "/edit-profile"
        const val PROFILE = "/profile"
        const val SELECT_AVATAR = "/vaelg-profilbillede"

        const val SETTINGS = "/settings"

        // Content providers
        const val CONTENT_PROVIDER_TV2 = "/tv2"
        const val CONTENT_PROVIDER_ECHO = "/echo"
        const val CONTENT_PROVIDER_NEWS = "/news"
        const val CONTENT_PROVIDER_CHARLIE = "/charlie"
        const val CONTENT_PROVIDER_ZULU = "/zulu"
        const val CONTENT_PROVIDER_FRI = "/fri"
        const val CONTENT_PROVIDER_OIII = "/oiii"
        const val CONTENT_PROVIDER_CMORE = "/cmore"
        const val CONTENT_PROVIDER_HAY_U = "/hayu"
        const val CONTENT_PROVIDER_BRITBOX = "/britbox"
        const val CONTENT_PROVIDER_PARAMOUNT_PLUS = "/paramount-plus"
        const val CONTENT_PROVIDER_SKY_SHOWTIME = "/skyshowtime"
        const val CONTENT_PROVIDER_SPORT = "/tv-2-sport"
        /**
         * Begins with the whole value of CONTENT_PROVIDER_SPORT, so a startsWith check on
         * "/tv-2-sport" also matches this path. The longer value has to be tested first.
         */
        const val CONTENT_PROVIDER_SPORT_X = "/tv-2-sport-x"

        //EPG
        const val EPG = "/tv-guide"
        /**
         * Same value as LIVE below, so "/live" on its own cannot tell the EPG modal from radio
         * live.
         */
        const val EPG_MODAL = "/live"

        // RADIO
        const val LIVE = "/live"
        const val RADIO = "/radio"

        // News
        const val NEWS = "/nyheder"

        // Sport
        const val SPORT = "/sport"

        // Sport
        const val WINTER_OLYMPICS = "/vinter-ol"

        // Parental control
        const val CHILD_LOCK = "/boernelaas"
        const val CONFIRM_DELETE_PROFILE = "/vil-du-slette-profilen"
        const val ADULT_PROFILE_INFORMATION = "/godt-at-vide-om-profiler"
        const val PROFILE_PARENTAL_CONSENT = "/foraeldresamtykke"

        //Category pages
        const val FOCUS_PAGE_PATH_INDICATOR = "/c/"
    }

    /**
     * Each region value starts with a slash, like the page paths, so it can stand alone as a
     * segment.
     */
    object RegionPaths {
        const val REGION_PATH_NORD = "/nord"
        const val REGION_PATH_MIDTVEST = "/midtvest"
        const val REGION_PATH_OESTJYLLAND = "/oestjylland"
        const val REGION_PATH_SYD = "/syd"
        const val REGION_PATH_FYN = "/fyn"
        const val REGION_PATH_BORNHOLM = "/bornholm"
        const val REGION_PATH_OEST = "/oest"
        const val REGION_PATH_LORRY = "/lorry"
    }

    /**
     * Provider ids are uppercase words without slashes, and they pair with the CONTENT_PROVIDER_*
     * paths only by name. For example, "TV2ECHO" goes with "/echo", while "OIII" and "HAYU" have
     * no TV2 prefix.
     */
    object ContentProviderGuids {
        const val GUID_TV2 = "TV2"
        const val GUID_TV2_NEWS = "TV2NEWS"
        const val GUID_TV2_ECHO = "TV2ECHO"
        const val GUID_TV2_CHARLIE = "TV2CHARLIE"
        const val GUID_TV2_ZULU = "TV2ZULU"
        const val GUID_TV2_FRI = "TV2FRI"
        const val GUID_TV2_OIII = "OIII"
        const val GUID_TV2_SPORT = "TV2SPORT"
        const val GUID_TV2_SPORT_X = "TV2SPORTX"
        const val GUID_TV2_HAY_U = "HAYU"

        /**
         * Contains a plus sign, the same character as SPACE_SEPARATOR.
         */
        const val GUID_PARAMOUNT_PLUS = "PARAMOUNT+"

        const val GUID_TV2_PLAY = "TV2PLAY"

        /**
         * Seven numbered ids, PLAY1 to PLAY7, with no matching page path in CommonPagePaths.
         */
        const val GUID_TV2_PLAY1 = "PLAY1"
        const val GUID_TV2_PLAY2 = "PLAY2"
        const val GUID_TV2_PLAY3 = "PLAY3"
        const val GUID_TV2_PLAY4 = "PLAY4"
        const val GUID_TV2_PLAY5 = "PLAY5"
        const val GUID_TV2_PLAY6 = "PLAY6"
        const val GUID_TV2_PLAY7 = "PLAY7"

    }

    /**
     * Funnel names are lowercase phrases with spaces, one create and one edit for each profile
     * kind. EDIT_PROFILE here is "edit non-restricted profile", not the "/edit-profile" path of
     * the same name.
     */
    object Funnels {
        const val CREATE_NON_RESTRICTED_PROFILE = "create non-restricted profile"
        const val CREATE_RESTRICTED_PROFILE = "create restricted profile"
        const val EDIT_PROFILE = "edit non-restricted profile"
        const val EDIT_RESTRICTED_PROFILE = "edit restricted profile"
    }
}
