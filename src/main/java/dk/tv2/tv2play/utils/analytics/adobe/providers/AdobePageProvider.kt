/*
 * Builds analytics page names, either as AdobePageName values chosen from a web path or
 * content-provider GUID, or as strings that start with the fixed prefix "tv 2 play" and join
 * segments with ">". Fixed screens take their names from enum custom names. Path and GUID lookups
 * match exact strings and fall back to DEFAULT. Entity and playback names turn a slash-separated
 * web reference into ">" form and add a season suffix for episodes. The class holds no state, so
 * its methods can be called in any order.
 */
package dk.tv2.tv2play.utils.analytics.adobe.providers

import dk.tv2.tv2play.apollo.Constants.CommonPagePaths
import dk.tv2.tv2play.apollo.Constants.ContentProviderGuids
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.utils.analytics.adobe.segments.AdobePageName

class AdobePageProvider {

    /**
     * Each fixed-screen name is the prefix, one separator and the enum's custom name, so this one
     * reads "tv 2 play>" followed by the login custom name.
     */
    fun loginPageName(): String = "$ADOBE_PAGE_PREFIX$ADOBE_PAGE_SEPARATOR${AdobePageName.LOGIN.customName}"

    fun childLockPageName(): String = "$ADOBE_PAGE_PREFIX$ADOBE_PAGE_SEPARATOR${AdobePageName.CHILDREN_LOCK.customName}"

    fun favoritesPageName(): String = "$ADOBE_PAGE_PREFIX$ADOBE_PAGE_SEPARATOR${AdobePageName.MY_LIST.customName}"

    fun homePageName(): String = "$ADOBE_PAGE_PREFIX$ADOBE_PAGE_SEPARATOR${AdobePageName.HOME.customName}"

    /**
     * Unlike the other fixed names, this one keeps a trailing separator after the custom name.
     */
    fun focusPageName(): String = "$ADOBE_PAGE_PREFIX$ADOBE_PAGE_SEPARATOR${AdobePageName.FOCUS_PAGE.customName}$ADOBE_PAGE_SEPARATOR"

    /**
     * Only an exact match of the whole path counts, so a trailing slash, a query string or a
     * change of case falls through to DEFAULT. Similar paths stay distinct: "/search" and "/soeg"
     * give different values, as do "/sport" and "/tv-2-sport".
     */
    fun getPageName(path: String): AdobePageName = when (path) {
        "/search" -> AdobePageName.SEARCH_RESULTS
        "/edit-profile" -> AdobePageName.EDIT_PROFILE
        "/settings" -> AdobePageName.SETTINGS
        "/privatlivspolitik" -> AdobePageName.PRIVACY_POLICY
        "/tv-2-sport-x" -> AdobePageName.CONTENT_PROVIDER_SPORT_X
        "/nyheder" -> AdobePageName.NEWS
        "/opret-boerneprofil" -> AdobePageName.CREATE_RESTRICTED_PROFILE
        "/opret-profil" -> AdobePageName.CREATE_PROFILE
        "/bornholm" -> AdobePageName.BORNHOLM
        "/oestjylland" -> AdobePageName.OESTJYLLAND
        "/hvem-ser-med" -> AdobePageName.WHO_IS_WATCHING
        "/programmer/magasiner" -> AdobePageName.PROGRAM_MAGAZINES
        "/paramount-plus" -> AdobePageName.CONTENT_PROVIDER_PARAMOUNT_PLUS
        "/midtvest" -> AdobePageName.MIDTVEST
        "/foraeldresamtykke" -> AdobePageName.PROFILE_PARENTAL_CONSENT
        "/vil-du-slette-profilen" -> AdobePageName.CONFIRM_DELETE_PROFILE
        "/min-side" -> AdobePageName.MY_PAGE
        "/godt-at-vide-om-profiler" -> AdobePageName.ADULT_PROFILE_INFORMATION
        "/vaelg-profilbillede" -> AdobePageName.SELECT_AVATAR
        "/programmer/reality" -> AdobePageName.PROGRAM_REALITY
        "/tv-guide" -> AdobePageName.EPG
        "/profile" -> AdobePageName.PROFILE
        // The bare root path "/" maps to HOME.
        WEB_URL_SEPARATOR -> AdobePageName.HOME
        "/fri" -> AdobePageName.CONTENT_PROVIDER_FRI
        "/fyn" -> AdobePageName.FYN
        "/syd" -> AdobePageName.SYD
        "/tv2" -> AdobePageName.CONTENT_PROVIDER_TV2
        "/echo" -> AdobePageName.CONTENT_PROVIDER_ECHO
        "/film" -> AdobePageName.MOVIE
        "/hayu" -> AdobePageName.CONTENT_PROVIDER_HAY_U
        "/help" -> AdobePageName.HELP
        "/info" -> AdobePageName.INFO
        "/live" -> AdobePageName.LIVE
        "/news" -> AdobePageName.CONTENT_PROVIDER_NEWS
        "/nord" -> AdobePageName.NORD
        "/oest" -> AdobePageName.OEST
        "/oiii" -> AdobePageName.CONTENT_PROVIDER_OIII
        "/soeg" -> AdobePageName.SEARCH
        "/zulu" -> AdobePageName.CONTENT_PROVIDER_ZULU
        "/britbox" -> AdobePageName.CONTENT_PROVIDER_BRITBOX
        "/downloads" -> AdobePageName.DOWNLOADS
        "/programmer/rejser-eventyr" -> AdobePageName.PROGRAM_TRAVEL_ADVENTURE
        "/charlie" -> AdobePageName.CONTENT_PROVIDER_CHARLIE
        "/kategorier" -> AdobePageName.CATEGORIES
        "/programmer/livsstil" -> AdobePageName.PROGRAM_LIFESTYLE
        "/tv-2-sport" -> AdobePageName.CONTENT_PROVIDER_SPORT
        "/administrer-profiler" -> AdobePageName.MANAGE_PROFILE
        "/programmer/underholdning" -> AdobePageName.PROGRAM_ENTERTAINMENT
        "/boern" -> AdobePageName.CHILDREN
        "/cmore" -> AdobePageName.CONTENT_PROVIDER_CMORE
        "/login" -> AdobePageName.LOGIN
        "/lorry" -> AdobePageName.LORRY
        "/radio" -> AdobePageName.RADIO
        "/sport" -> AdobePageName.SPORT
        "/programmer/comedy" -> AdobePageName.PROGRAM_COMEDY
        "/programmer/dokumentar" -> AdobePageName.PROGRAM_DOCUMENTARY
        "/skyshowtime" -> AdobePageName.CONTENT_PROVIDER_SKY_SHOWTIME
        "/boernelaas" -> AdobePageName.CHILD_LOCK
        "/programmer/serier" -> AdobePageName.PROGRAM_SERIES
        else -> AdobePageName.DEFAULT
    }

    /**
     * These branches are checked first, so a path equal to one of these constants yields the
     * details variant even when getPageName would also match it. Any other path goes to
     * getPageName and can still end in DEFAULT.
     */
    fun getContentProviderDetailsPageName(path: String): AdobePageName = when (path) {
        CommonPagePaths.CONTENT_PROVIDER_SPORT_X -> AdobePageName.CONTENT_PROVIDER_DETAILS_SPORT_X
        CommonPagePaths.CONTENT_PROVIDER_FRI -> AdobePageName.CONTENT_PROVIDER_DETAILS_FRI
        CommonPagePaths.CONTENT_PROVIDER_TV2 -> AdobePageName.CONTENT_PROVIDER_DETAILS_TV2
        CommonPagePaths.CONTENT_PROVIDER_ECHO -> AdobePageName.CONTENT_PROVIDER_DETAILS_ECHO
        CommonPagePaths.CONTENT_PROVIDER_NEWS -> AdobePageName.CONTENT_PROVIDER_DETAILS_NEWS
        CommonPagePaths.CONTENT_PROVIDER_ZULU -> AdobePageName.CONTENT_PROVIDER_DETAILS_ZULU
        CommonPagePaths.CONTENT_PROVIDER_CHARLIE -> AdobePageName.CONTENT_PROVIDER_DETAILS_CHARLIE
        CommonPagePaths.CONTENT_PROVIDER_SPORT -> AdobePageName.CONTENT_PROVIDER_DETAILS_SPORT
        else -> getPageName(path)
    }

    /**
     * Compares the GUID by string equality against the known provider GUIDs, and an unknown GUID
     * gives DEFAULT.
     */
    fun getContentProviderPageName(guid: String): AdobePageName = when (guid) {
        ContentProviderGuids.GUID_TV2_FRI -> AdobePageName.CONTENT_PROVIDER_FRI
        ContentProviderGuids.GUID_TV2_CHARLIE -> AdobePageName.CONTENT_PROVIDER_CHARLIE
        ContentProviderGuids.GUID_TV2_ECHO -> AdobePageName.CONTENT_PROVIDER_ECHO
        ContentProviderGuids.GUID_TV2_NEWS -> AdobePageName.CONTENT_PROVIDER_NEWS
        ContentProviderGuids.GUID_TV2_ZULU -> AdobePageName.CONTENT_PROVIDER_ZULU
        ContentProviderGuids.GUID_TV2 -> AdobePageName.CONTENT_PROVIDER_TV2
        ContentProviderGuids.GUID_TV2_HAY_U -> AdobePageName.CONTENT_PROVIDER_HAY_U
        ContentProviderGuids.GUID_TV2_SPORT -> AdobePageName.CONTENT_PROVIDER_SPORT
        ContentProviderGuids.GUID_TV2_SPORT_X -> AdobePageName.CONTENT_PROVIDER_SPORT_X
        ContentProviderGuids.GUID_TV2_PLAY1 -> AdobePageName.CONTENT_PROVIDER_PLAY1
        ContentProviderGuids.GUID_TV2_PLAY2 -> AdobePageName.CONTENT_PROVIDER_PLAY2
        ContentProviderGuids.GUID_TV2_PLAY3 -> AdobePageName.CONTENT_PROVIDER_PLAY3
        ContentProviderGuids.GUID_TV2_PLAY4 -> AdobePageName.CONTENT_PROVIDER_PLAY4
        ContentProviderGuids.GUID_TV2_PLAY5 -> AdobePageName.CONTENT_PROVIDER_PLAY5
        ContentProviderGuids.GUID_TV2_PLAY6 -> AdobePageName.CONTENT_PROVIDER_PLAY6
        ContentProviderGuids.GUID_TV2_PLAY7 -> AdobePageName.CONTENT_PROVIDER_PLAY7
        else -> AdobePageName.DEFAULT
    }

    /**
     * Turns the web reference into ">"-joined segments without the prefix. For example,
     * "/serier/abc/" becomes ">serier>abc>", and stripping one leading and one trailing separator
     * leaves "serier>abc".
     */
    fun getPageName(entity: Entity): String = entity.common.references.web
        .replace(WEB_URL_SEPARATOR, ADOBE_PAGE_SEPARATOR)
        .removePrefix(ADOBE_PAGE_SEPARATOR)
        .removeSuffix(ADOBE_PAGE_SEPARATOR)
        .let {
            // Episodes get their season appended, so season 3 of the example becomes
            // "serier>abc>Season 3". Other entity kinds keep the bare converted path.
            if (entity is Entity.Vod.Episode) "$it$ADOBE_PAGE_SEPARATOR$ADOBE_PAGE_SEASON${entity.seasonNumber}" else it
        }

    /**
     * Applies the same replace and strip steps as the entity overload, here to the playback web
     * reference.
     */
    fun getPageName(playbackInfo: PlaybackInfo): String = playbackInfo.webReference
        .replace(WEB_URL_SEPARATOR, ADOBE_PAGE_SEPARATOR)
        .removePrefix(ADOBE_PAGE_SEPARATOR)
        .removeSuffix(ADOBE_PAGE_SEPARATOR)
        .let {
            // Only EpisodePlaybackInfo gets the season suffix. Every other playback kind returns
            // the converted path unchanged.
            if (playbackInfo is PlaybackInfo.EpisodePlaybackInfo)
                "$it$ADOBE_PAGE_SEPARATOR$ADOBE_PAGE_SEASON${playbackInfo.seasonNumber}"
            else
                it
        }

    /**
     * Builds the name from the prefix, then each path name followed by ">" in list order, then the
     * entity title. For example, ["Serier", "Drama"] with title "X" gives "tv 2
     * play>Serier>Drama>X", and an empty list gives "tv 2 play>X". Path names go in unchanged,
     * with no slash conversion.
     */
    fun getPageName(entity: Entity, pathNames: List<String>): String {
        var pageName = "$ADOBE_PAGE_PREFIX$ADOBE_PAGE_SEPARATOR"

        pathNames.forEach {
            pageName += "$it$ADOBE_PAGE_SEPARATOR"
        }

        pageName += entity.common.title

        return pageName
    }

    companion object {
        /**
         * Shared by the fixed-screen names and the path-list overload. The web-reference overloads
         * do not add it.
         */
        const val ADOBE_PAGE_PREFIX = "tv 2 play"
        const val ADOBE_PAGE_SEPARATOR = ">"
        /**
         * Every slash is replaced, but removePrefix and removeSuffix strip at most one separator
         * each. So "//a//" becomes ">>a>>" and then ">a>".
         */
        const val WEB_URL_SEPARATOR = "/"
        /**
         * Comes right before the season number, and the space is part of the constant.
         */
        const val ADOBE_PAGE_SEASON = "Season "
    }
}
