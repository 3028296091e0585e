/*
 * Builds hierarchical page names for analytics by joining segments with ">" after the fixed prefix
 * "tv 2 play", and wraps most of them in AdobePage objects together with the navigation click ids
 * passed in. App paths and channel guids are turned into AdobePageName entries by exact-match when
 * tables, and each entry's customName supplies the visible segment. The content-provider table
 * falls back to the general path table, and getPageByChannel builds on getPage, so a change to one
 * table can affect several builders. The class keeps no state, so it can be called in any order.
 */
package dk.tv2.play.adobe.provider

import dk.tv2.play.adobe.model.AdobePage
import dk.tv2.play.adobe.model.AdobePageName

class AdobePageProvider {

    /**
     * Every built name starts with ADOBE_PAGE_PREFIX, and ADOBE_PAGE_SEPARATOR is the only level
     * delimiter in the result; WEB_URL_SEPARATOR is used only to convert web references.
     */
    companion object {
        const val ADOBE_PAGE_PREFIX = "tv 2 play"
        const val WEB_URL_SEPARATOR = "/"
        const val ADOBE_PAGE_SEPARATOR = ">"
        const val ADOBE_PAGE_SEASON = "Season "
    }

    fun loginPageName(): String {
        return ADOBE_PAGE_PREFIX +
            ADOBE_PAGE_SEPARATOR +
            AdobePageName.LOGIN.customName
    }

    fun favoritesPageName(): String {
        return ADOBE_PAGE_PREFIX +
            ADOBE_PAGE_SEPARATOR +
            AdobePageName.MY_LIST.customName
    }

    fun homePageName(): String {
        return ADOBE_PAGE_PREFIX +
            ADOBE_PAGE_SEPARATOR +
            AdobePageName.HOME.customName
    }

    /**
     * Unlike the other fixed names, this one ends with a trailing separator after the focus-page
     * segment.
     */
    fun focusPageName(): String {
        return ADOBE_PAGE_PREFIX +
            ADOBE_PAGE_SEPARATOR +
            AdobePageName.FOCUS_PAGE.customName +
            ADOBE_PAGE_SEPARATOR
    }

    /**
     * @param path path of the app page
     * @param icId in app navigation action that has trigger the page change (appView)
     * @return Adobe page
     */
    fun getPage(path: String, icId: Map<String, String> = emptyMap()): AdobePage {
        // Unknown paths resolve to DEFAULT, so any path string yields a page name rather than
        // failing.
        val pageNameByPath = getPageNameByPath(path)
        var pageName = ADOBE_PAGE_PREFIX +
                ADOBE_PAGE_SEPARATOR +
                pageNameByPath.customName

        // The home page is reported as the bare prefix, for example "/" gives "tv 2 play" rather
        // than "tv 2 play>" followed by the home segment.
        pageName = if (pageNameByPath == AdobePageName.HOME)
            ADOBE_PAGE_PREFIX
        else
            pageName
        return AdobePage(pageName = pageName, icId = icId)
    }

    /**
     * @param path path of the app page
     * @param icId in app navigation action that has trigger the page change (appView)
     * @return Adobe page
     */
    fun getContentProviderPage(path: String, icId: Map<String, String> = emptyMap()): AdobePage {
        // Provider paths such as "/tv2" get their details-page name, and every other path falls
        // through to getPageNameByPath, so non-provider paths give the same result as getPage.
        val contentProviderDetailsPageName = getContentProviderDetailsPageName(path)
        var pageName = ADOBE_PAGE_PREFIX +
            ADOBE_PAGE_SEPARATOR +
            contentProviderDetailsPageName.customName

        // This check still matters because "/" is not in the details table and falls through to
        // HOME.
        pageName = if (contentProviderDetailsPageName == AdobePageName.HOME)
            ADOBE_PAGE_PREFIX
        else
            pageName

        return AdobePage(pageName = pageName, icId = icId)
    }

    /**
     * @param structureTitle title of the structure
     * @param icId in app navigation action that has trigger the page change (clickName)
     * @return Adobe page
     */
    fun getSeeMorePage(structureTitle: String, icId: Map<String, String> = emptyMap()): AdobePage {
        // The title is appended unchanged, so an empty title leaves a trailing separator and a
        // title containing ">" adds extra levels.
        val pageName = ADOBE_PAGE_PREFIX +
            ADOBE_PAGE_SEPARATOR +
            AdobePageName.SEE_MORE.customName +
            ADOBE_PAGE_SEPARATOR +
            structureTitle

        return AdobePage(pageName = pageName, icId = icId)
    }

    /**
     * Matching is exact and case-sensitive, with no trimming of trailing slashes, so "/soeg/"
     * gives DEFAULT. Provider paths such as "/tv2" map to the CONTENT_PROVIDER_ entries here,
     * while getContentProviderDetailsPageName maps the same paths to the DETAILS_ entries.
     */
    fun getPageNameByPath(path: String): AdobePageName {
        return when (path) {
            "/" -> AdobePageName.HOME
            "/soeg" -> AdobePageName.SEARCH
            "/profile" -> AdobePageName.PROFILE
            "/administrer-profiler" -> AdobePageName.MANAGE_PROFILE
            "/edit-profile" -> AdobePageName.EDIT_PROFILE
            "/vaelg-profilbillede" -> AdobePageName.SELECT_AVATAR
            "/boern" -> AdobePageName.CHILDREN
            "/min-side" -> AdobePageName.MY_PAGE
            "/tv-guide" -> AdobePageName.EPG
            "/downloads" -> AdobePageName.DOWNLOADS
            "/login" -> AdobePageName.LOGIN
            "/lorry" -> AdobePageName.LORRY
            "/nyheder" -> AdobePageName.NEWS
            "/udforsk" -> AdobePageName.EXPLORE
            "/kategorier" -> AdobePageName.CATEGORIES
            "/search" -> AdobePageName.SEARCH_RESULTS
            "/settings" -> AdobePageName.SETTINGS
            "/fyn" -> AdobePageName.FYN
            "/nord" -> AdobePageName.NORD
            "/syd" -> AdobePageName.SYD
            "/oest" -> AdobePageName.OEST
            "/midtvest" -> AdobePageName.MIDTVEST
            "/bornholm" -> AdobePageName.BORNHOLM
            "/oestjylland" -> AdobePageName.OESTJYLLAND
            "/radio" -> AdobePageName.RADIO
            "/live" -> AdobePageName.LIVE
            "/tv2" -> AdobePageName.CONTENT_PROVIDER_TV2
            "/zulu" -> AdobePageName.CONTENT_PROVIDER_ZULU
            "/news" -> AdobePageName.CONTENT_PROVIDER_NEWS
            "/echo" -> AdobePageName.CONTENT_PROVIDER_ECHO
            "/fri" -> AdobePageName.CONTENT_PROVIDER_FRI
            "/help" -> AdobePageName.HELP
            "/info" -> AdobePageName.INFO
            "/privatlivspolitik" -> AdobePageName.PRIVACY_POLICY
            "/vil-du-slette-profilen" -> AdobePageName.CONFIRM_DELETE_PROFILE
            "/hvem-ser-med" -> AdobePageName.WHO_IS_WATCHING
            "/godt-at-vide-om-profiler" -> AdobePageName.ADULT_PROFILE_INFORMATION
            "/opret-boerneprofil" -> AdobePageName.CREATE_RESTRICTED_PROFILE
            "/opret-profil" -> AdobePageName.CREATE_PROFILE
            "/boernelaas" -> AdobePageName.CHILD_LOCK
            "/foraeldresamtykke" -> AdobePageName.PROFILE_PARENTAL_CONSENT
            "/tv-2-sport" -> AdobePageName.CONTENT_PROVIDER_SPORT
            "/tv-2-sport-x" -> AdobePageName.CONTENT_PROVIDER_SPORT_X
            "/hayu" -> AdobePageName.CONTENT_PROVIDER_HAY_U
            "/paramount-plus" -> AdobePageName.CONTENT_PROVIDER_PARAMOUNT_PLUS
            "/charlie" -> AdobePageName.CONTENT_PROVIDER_CHARLIE
            "/cmore" -> AdobePageName.CONTENT_PROVIDER_CMORE
            "/skyshowtime" -> AdobePageName.CONTENT_PROVIDER_SKY_SHOWTIME
            "/britbox" -> AdobePageName.CONTENT_PROVIDER_BRITBOX
            "/oiii" -> AdobePageName.CONTENT_PROVIDER_OIII

            "/film" -> AdobePageName.MOVIE
            "/programmer/serier" -> AdobePageName.PROGRAM_SERIES
            "/programmer/livsstil" -> AdobePageName.PROGRAM_LIFESTYLE
            "/programmer/dokumentar" -> AdobePageName.PROGRAM_DOCUMENTARY
            "/programmer/comedy" -> AdobePageName.PROGRAM_COMEDY
            "/programmer/rejser-eventyr" -> AdobePageName.PROGRAM_TRAVEL_ADVENTURE
            "/programmer/reality" -> AdobePageName.PROGRAM_REALITY
            "/programmer/magasiner" -> AdobePageName.PROGRAM_MAGAZINES
            "/programmer/underholdning" -> AdobePageName.PROGRAM_ENTERTAINMENT

            "/sport" -> AdobePageName.SPORT
            else -> AdobePageName.DEFAULT
        }
    }

    /**
     * Holds the 14 provider paths that have a separate details-page name, and delegates every
     * other path to the general table.
     */
    fun getContentProviderDetailsPageName(path: String): AdobePageName {
        return when (path) {
            "/tv2" -> AdobePageName.CONTENT_PROVIDER_DETAILS_TV2
            "/zulu" -> AdobePageName.CONTENT_PROVIDER_DETAILS_ZULU
            "/news" -> AdobePageName.CONTENT_PROVIDER_DETAILS_NEWS
            "/echo" -> AdobePageName.CONTENT_PROVIDER_DETAILS_ECHO
            "/fri" -> AdobePageName.CONTENT_PROVIDER_DETAILS_FRI
            "/tv-2-sport" -> AdobePageName.CONTENT_PROVIDER_DETAILS_SPORT
            "/tv-2-sport-x" -> AdobePageName.CONTENT_PROVIDER_DETAILS_SPORT_X
            "/hayu" -> AdobePageName.CONTENT_PROVIDER_DETAILS_HAY_U
            "/paramount-plus" -> AdobePageName.CONTENT_PROVIDER_DETAILS_PARAMOUNT_PLUS
            "/charlie" -> AdobePageName.CONTENT_PROVIDER_DETAILS_CHARLIE
            "/cmore" -> AdobePageName.CONTENT_PROVIDER_DETAILS_CMORE
            "/skyshowtime" -> AdobePageName.CONTENT_PROVIDER_DETAILS_SKY_SHOWTIME
            "/britbox" -> AdobePageName.CONTENT_PROVIDER_DETAILS_BRIT_BOX
            "/oiii" -> AdobePageName.CONTENT_PROVIDER_DETAILS_OIII
            else -> getPageNameByPath(path)
        }
    }

    /**
     * The keys are channel guids, not paths, and must match exactly, including upper case. The
     * PLAY1 to PLAY7 entries exist only in this table, and any other guid gives DEFAULT.
     */
    fun getContentProviderPageName(guid: String): AdobePageName {
        return when (guid) {
            "TV2CHARLIE" -> AdobePageName.CONTENT_PROVIDER_CHARLIE
            "TV2ZULU" -> AdobePageName.CONTENT_PROVIDER_ZULU
            "TV2NEWS" -> AdobePageName.CONTENT_PROVIDER_NEWS
            "TV2ECHO" -> AdobePageName.CONTENT_PROVIDER_ECHO
            "TV2FRI" -> AdobePageName.CONTENT_PROVIDER_FRI
            "TV2SPORT" -> AdobePageName.CONTENT_PROVIDER_SPORT
            "TV2SPORTX" -> AdobePageName.CONTENT_PROVIDER_SPORT_X
            "HAYU" -> AdobePageName.CONTENT_PROVIDER_HAY_U
            "TV2" -> AdobePageName.CONTENT_PROVIDER_TV2
            "PLAY1" -> AdobePageName.CONTENT_PROVIDER_PLAY1
            "PLAY2" -> AdobePageName.CONTENT_PROVIDER_PLAY2
            "PLAY3" -> AdobePageName.CONTENT_PROVIDER_PLAY3
            "PLAY4" -> AdobePageName.CONTENT_PROVIDER_PLAY4
            "PLAY5" -> AdobePageName.CONTENT_PROVIDER_PLAY5
            "PLAY6" -> AdobePageName.CONTENT_PROVIDER_PLAY6
            "PLAY7" -> AdobePageName.CONTENT_PROVIDER_PLAY7
            else -> AdobePageName.DEFAULT
        }
    }

    /**
     * Every "/" becomes ">", then at most one leading and one trailing separator is removed.
     * Example: "/serier/foo/" with season 2 becomes ">serier>foo>", then "serier>foo", then
     * "serier>foo>Season 2". Any season of 0 or more is appended, while -1 or any lower value
     * leaves the name without a season.
     */
    fun getPageNameByReference(webReference: String, seasonNumber: Int): String {
        return webReference.replace(WEB_URL_SEPARATOR, ADOBE_PAGE_SEPARATOR)
            .removePrefix(ADOBE_PAGE_SEPARATOR)
            .removeSuffix(ADOBE_PAGE_SEPARATOR)
            .let { if (seasonNumber > -1) "$it$ADOBE_PAGE_SEPARATOR$ADOBE_PAGE_SEASON$seasonNumber" else it }
    }

    /**
     * @param webReference asset path
     * @param seasonNumber 1 // if -1 then it won't be included in the page name
     * @param icId in app navigation action that has trigger the page change (clickName)
     * @return Adobe page
     */
    fun getPageByReference(
        webReference: String,
        seasonNumber: Int,
        isFavorite: Boolean,
        pageSubtype: String,
        icId: Map<String, String> = emptyMap()
    ): AdobePage {
        // For the example above, the full name is "tv 2 play>serier>foo>Season 2". An empty
        // reference with season -1 gives "tv 2 play>" with a trailing separator.
        val pageName = ADOBE_PAGE_PREFIX +
            ADOBE_PAGE_SEPARATOR + getPageNameByReference(webReference, seasonNumber)
        return AdobePage(
            pageName = pageName,
            icId = icId,
            myList = isFavorite,
            pageSubtype = pageSubtype
        )
    }

    /**
     * @param path path of the app page
     * @param channelGuid guid of the channel
     * @return Adobe page
     */
    fun getPageByChannel(path: String, icId: Map<String, String>, channelGuid: String, pageSubtype: String): AdobePage {
        // An unknown guid still appends the DEFAULT segment rather than leaving the name
        // unchanged.
        val contentProviderPageName = getContentProviderPageName(channelGuid)
        // Reuses getPage, so a "/" path starts from the bare prefix and the result is "tv 2 play>"
        // followed by the provider segment. The copy keeps the icId set by getPage and replaces
        // only the name and the subtype.
        val adobePage = getPage(path, icId)
        return adobePage.copy(
            pageName = adobePage.pageName + ADOBE_PAGE_SEPARATOR + contentProviderPageName.customName,
            pageSubtype = pageSubtype
        )
    }

    /**
     * Returns only a name string, not an AdobePage. Example: pathNames ["a", "b"] and title "X"
     * give "tv 2 play>a>b>X", and an empty list gives "tv 2 play>X".
     */
    fun getPageNameByTitle(entityTitle: String, pathNames: List<String>): String {
        var pageName = ADOBE_PAGE_PREFIX + ADOBE_PAGE_SEPARATOR

        // Each path name is followed by one separator, so the title always forms the last level.
        // Names are not checked, so an empty entry produces two separators in a row.
        pathNames.forEach {
            pageName += it + ADOBE_PAGE_SEPARATOR
        }

        pageName += entityTitle

        return pageName
    }
}
