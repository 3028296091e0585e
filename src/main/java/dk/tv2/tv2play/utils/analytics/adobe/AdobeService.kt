/*
 * Sends page views (states) and user actions to the Adobe Mobile SDK, and builds the AdobePage
 * descriptions that callers pass back in for tracking. Each tracking call first resolves a
 * TrackingAccount asynchronously: ad-client info first, then the saved login. It then merges
 * default context data (login segment, visitor ID, ad-tracking flag, profile, installed companion
 * apps, device) with the call's own keys and any page fields, and hands the map to
 * MobileCore.trackState or MobileCore.trackAction. All subscriptions are held in one
 * CompositeDisposable, which stopCollectionLifecycleData clears. A referrer passed to
 * setReferrerUrl is attached only to the next details-page call.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import android.os.Build

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.VisitorID

import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.featureflag.FeatureFlagProvider
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.cast.CastStateHolder
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.AdobePageProvider
import dk.tv2.tv2play.utils.analytics.adobe.segments.AdobePageName
import dk.tv2.tv2play.utils.analytics.adobe.segments.LoginStatus
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorLogger

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Takes its collaborators by constructor. errorLogger is not stored as a property, so it is only
 * reachable from the init block.
 */
class AdobeService(
    private val loginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
    private val castStateHolder: CastStateHolder,
    private val favoriteUseCase: FavoriteUseCase,
    private val epgReminderNotificationHelper: EpgReminderNotificationHelper,
    private val featureFlagProvider: FeatureFlagProvider,
    private val profileManager: ProfileManager,
    private val adClientProvider: AdClientProvider,
    errorLogger: ErrorLogger,
    private val otherAppsInfoProvider: OtherAppsInfoProvider
) {
    /**
     * Set by setReferrerUrl and reset by whichever trackDetailsPage overload runs next. The
     * referrer segment is therefore sent at most once per setReferrerUrl call.
     */
    private var isOneTimeTracking: Boolean = false

    /**
     * Owns every subscription made through onResult. Clearing it disposes any tracking call that
     * is still waiting for its user lookup, so that call never reaches the SDK.
     */
    private val disposables = CompositeDisposable()
    private val adobePageProvider = AdobePageProvider()

    /**
     * Created here rather than injected. It is used only by getMcvid.
     */
    private val mcvidUseCase = McvidUseCase()
    /**
     * Caches the visitor ID once fetched. getDefaultContextData reads this field directly, so
     * calls made before the fetch completes carry the default value in the mcvid segment.
     */
    private var mcVid: String = DEFAULT_MCVID
    /**
     * Holds the last value from setReferrerUrl. It is only read while isOneTimeTracking is true.
     */
    private var referrerUrl: String = ""

    /**
     * Registers the Analytics, Identity, Lifecycle and CampaignClassic extensions once, when this
     * service is constructed. Any exception goes to errorLogger instead of propagating, so
     * construction still succeeds.
     */
    init {
        try {
            MobileCore.registerExtensions(
                listOf(
                    Analytics.EXTENSION,
                    Identity.EXTENSION,
                    Lifecycle.EXTENSION,
                    CampaignClassic.EXTENSION
                )
            ) {
            }
        } catch (e: Exception) {
            // After a failed registration the later MobileCore calls in this class are still made.
            // Nothing here checks whether registration worked.
            errorLogger.logError(e)
        }
    }

    /**
     * Only builds the page; nothing is sent until the caller passes it to trackPage or a similar
     * method.
     */
    fun getFavoritesPage(): AdobePage = AdobePage(pageName = adobePageProvider.favoritesPageName())

    /**
     * Sends immediately through trackPage. The page name is the focus page name followed by the
     * last path segment, with '+' turned into spaces.
     */
    fun trackFocusPage(path: String) {
        val pageName = adobePageProvider.focusPageName() + formatPath(path)
        trackPage(AdobePage(pageName = pageName))
    }

    /**
     * Same naming as trackFocusPage, but the icId map is carried into the page. syncTrackPage
     * later expands it into both separate keys and one joined string.
     */
    fun trackFocusPageWithIcId(path: String, icId: Map<String, String>) {
        val pageName = adobePageProvider.focusPageName() + formatPath(path)
        trackPage(AdobePage(pageName = pageName, icId = icId))
    }

    /**
     * Prefixes positive offsets with '+': 2 gives "+2", 0 gives "0", -1 gives "-1". Negative
     * numbers already carry their sign.
     */
    fun getFormattedDayOffset(dayOffset: Int): String = if (dayOffset > 0) "+$dayOffset" else "$dayOffset"

    /**
     * Replaces '+' before splitting, then keeps only the text after the last '/'. For
     * "tv/nyt+indhold" this yields "nyt indhold". A path ending in '/' yields an empty segment,
     * and a path without '/' is returned whole.
     */
    private fun formatPath(path: String): String = path.replace("+", " ").split("/").last()

    /**
     * Resolves the path to an AdobePageName. Every name except HOME becomes the site prefix, '>'
     * and the name's customName. HOME maps to the bare site prefix, without '>' or suffix.
     */
    fun getPage(
        path: String,
        icId: Map<String, String> = emptyMap()
    ): AdobePage = AdobePage(
        pageName = adobePageProvider
            .getPageName(path)
            .let { adobePageName ->
                (adobePageName.customName.let { "tv 2 play>$it" })
                    .takeIf { adobePageName != AdobePageName.HOME }
                    ?: "tv 2 play"
            },
        icId = icId
    )

    /**
     * Same prefix and HOME rule as getPage(path), but the name comes from the provider's
     * content-provider-details lookup for the path.
     */
    fun getContentProviderPage(
        path: String,
        icId: Map<String, String> = emptyMap()
    ): AdobePage = AdobePage(
        pageName = adobePageProvider
            .getContentProviderDetailsPageName(path)
            .let { adobePageName ->
                (adobePageName.customName.let { "tv 2 play>$it" })
                    .takeIf { adobePageName != AdobePageName.HOME }
                    ?: "tv 2 play"
            },
        icId = icId
    )

    /**
     * Always three levels: site prefix, the SEE_MORE custom name, then the structure title as
     * given. No HOME special case applies here.
     */
    fun getSeeMorePage(
        structureTitle: String,
        icId: Map<String, String> = emptyMap()
    ): AdobePage = AdobePage(
        pageName = "tv 2 play>" + AdobePageName.SEE_MORE.customName + ">$structureTitle",
        icId = icId
    )

    /**
     * Appends the channel's name to the path-based page name, e.g. "tv 2 play>X>ChannelName". The
     * page subtype is the event value when icId holds the event key, otherwise the broadcast value.
     */
    fun getPage(
        path: String,
        icId: Map<String, String>,
        channelGuid: String
    ): AdobePage {
        // Looked up by channel GUID, independently of the path. It becomes the last '>' segment of
        // the page name.
        val channelPageName = adobePageProvider.getContentProviderPageName(channelGuid).customName
        // Builds the path-based page first, so the HOME rule and icId handling match the
        // two-argument overload. copy then keeps that icId while replacing the name and subtype.
        val page = getPage(path, icId)
        return page.copy(
            pageName = "${page.pageName}>$channelPageName",
            pageSubtype = TeaserEntityType.EVENT.rawValue
                          .takeIf { icId.containsKey(key = TeaserEntityType.EVENT.rawValue) }
                      ?: TeaserEntityType.BROADCAST.rawValue
        )
    }

    /**
     * myList is resolved synchronously from the favorites use case when the page is built, not
     * when it is tracked. The subtype is the entity type's raw value.
     */
    fun getPage(
        entity: Entity,
        icId: Map<String, String> = emptyMap()
    ): AdobePage = AdobePage(
        pageName = "tv 2 play>${adobePageProvider.getPageName(entity)}",
        icId = icId,
        myList = isFavorite(entity),
        pageSubtype = entity.common.type.rawValue
    )

    /**
     * Like the entity overload, but favorite status is keyed by playbackInfo.guid, and the subtype
     * is the playback info's type taken as is.
     */
    fun getPage(
        playbackInfo: PlaybackInfo,
        icId: Map<String, String> = emptyMap()
    ): AdobePage = AdobePage(
        pageName = "tv 2 play>" + adobePageProvider.getPageName(playbackInfo),
        icId = icId,
        myList = favoriteUseCase.isFavorite(playbackInfo.guid),
        pageSubtype = playbackInfo.type
    )

    /**
     * Returns only the provider's custom name for the GUID, without the site prefix.
     */
    fun getPageName(guid: String): String = adobePageProvider.getContentProviderPageName(guid).customName

    /**
     * Favorite state is keyed by the entity's common GUID.
     */
    private fun isFavorite(entity: Entity): Boolean = favoriteUseCase.isFavorite(entity.common.guid)

    /**
     * The public entry for plain page views. It waits for the user lookup, then sends the page
     * with no extra keys. If the lookup fails, nothing is sent.
     */
    fun trackPage(page: AdobePage) {
        getUserForTracking().onResult { user ->
            trackPage(user, page)
        }
    }

    /**
     * Sends a page view that may also carry the stored referrer.
     */
    fun trackDetailsPage(page: AdobePage) {
        HashMap<String, String>()
            .apply {
                // The flag is checked and cleared synchronously, before the asynchronous user
                // lookup. Two quick calls therefore cannot both attach the referrer.
                if (isOneTimeTracking) {
                    // An empty stored referrer is sent as "unknown", so the key is never empty
                    // once the flag was set.
                    put(CD_SEGMENT_REFERRER_URL, referrerUrl.ifEmpty { "unknown" })
                    isOneTimeTracking = false
                }
            }
            .also { data ->
                syncTrackPage(page, data)
            }
    }

    /**
     * Adds the production code to the details page view on every call, in addition to the one-time
     * referrer handling.
     */
    fun trackDetailsPage(
        page: AdobePage,
        whatsOnProductionCode: String
    ) {
        HashMap<String, String>()
            .apply {
                // Same one-shot referrer rule as the single-argument overload; both share the one
                // flag.
                if (isOneTimeTracking) {
                    put(CD_SEGMENT_REFERRER_URL, referrerUrl.ifEmpty { "unknown" })
                    isOneTimeTracking = false
                }
                // Written into the caller data map. syncTrackPage puts that map after the
                // defaults, so this key overrides a default with the same name.
                put(key = "content.woid", value = whatsOnProductionCode)
            }
            .also { data ->
                syncTrackPage(page, data)
            }
    }

    /**
     * Starts Adobe lifecycle collection with the same default context data that page and action
     * calls use.
     */
    fun startCollectionLifecycleData() {
        // The visitor ID is fetched before the user. getDefaultContextData reads the mcVid field,
        // so this order puts the fetched ID into the lifecycle data.
        getMcvid()
            .flatMap {
                getUserForTracking()
            }.onResult {
                // Runs only if both the visitor-ID fetch and the user lookup succeed. Otherwise
                // onResult drops the error and lifecycle start is not called.
                MobileCore.lifecycleStart(
                    getDefaultContextData(
                        it
                    )
                )
            }
    }

    /**
     * Only queries mcvidUseCase while the cached ID still equals DEFAULT_MCVID.
     */
    private fun getMcvid(): Single<String> {
        return when {
            mcVid == DEFAULT_MCVID -> {
                mcvidUseCase.getMcvid().map {
                    // Stores the fetched ID as a side effect of the map step. All later context
                    // data reads it from here.
                    mcVid = it
                    mcVid
                }
            }
            else -> {
                Single.just(DEFAULT_MCVID)
            }
        }
    }

    /**
     * Pauses lifecycle collection in the SDK.
     */
    fun stopCollectionLifecycleData() {
        MobileCore.lifecyclePause()
        // clear() disposes all pending subscriptions but leaves the container usable, so tracking
        // calls made afterwards still work.
        disposables.clear()
    }

    /**
     * Sends a profile-area page view. Unlike getPage(path), HOME is not special-cased: the name is
     * always the site prefix, '>' and the custom name.
     */
    fun trackProfilePage(
        path: String,
        funnel: String = ""
    ) {
        val pageName = adobePageProvider
            .getPageName(path)
            .let { adobePageName ->
                "tv 2 play>${adobePageName.customName}"
            }
        val page = AdobePage(pageName = pageName)
        HashMap<String, String>()
            .apply {
                // The funnel key is only added for a non-empty funnel, so the default argument
                // adds nothing.
                if (funnel.isNotEmpty()) {
                    put(key = FUNNEL_NAME, value = funnel)
                }
            }.also { data ->
                syncTrackPage(page, data)
            }
    }

    /**
     * Joins the icId values, minus the event entry, with SEPARATOR and lowercases the result. For
     * values "Front" and "Row1" the output is "front|row1". An empty map gives an empty string,
     * because dropLast on empty text returns empty text. Value order follows the map's iteration
     * order.
     */
    private fun toIcIdString(icId: Map<String, String>): String {
        // Each value is followed by SEPARATOR, which is why dropLast(1) removes the trailing one.
        return icId.filter { it.key != IcIdFactory.CD_CONTENT_ICID_EVENT }.entries.fold("") { formattedIcId, icIdItem ->
            formattedIcId + "${icIdItem.value}$SEPARATOR"
        }.dropLast(n = 1).lowercase()
    }

    /**
     * Used when the user is already resolved. It sends the page with an empty extra-data map.
     */
    private fun trackPage(
        user: TrackingAccount,
        page: AdobePage
    ) {
        HashMap<String, String>().also { data ->
            syncTrackPage(user, page, data)
        }
    }

    /**
     * Resolves the user first, then delegates to the three-argument overload.
     */
    private fun syncTrackPage(
        page: AdobePage,
        data: HashMap<String, String>
    ) {
        getUserForTracking().onResult { user ->
            syncTrackPage(user, page, data)
        }
    }

    /**
     * Builds the final state payload for a page view. Later puts win, so the order below sets the
     * precedence.
     */
    private fun syncTrackPage(
        user: TrackingAccount,
        page: AdobePage,
        data: HashMap<String, String>
    ) {
        // Defaults go in first, so both caller data and page fields can replace them.
        getDefaultContextData(user)
            .apply {
                // Caller keys, such as the referrer or production code, override defaults with the
                // same name.
                putAll(from = data)
                // Channel fields are always written, as empty strings when null. The keys are
                // therefore present on every page view.
                put(CD_CONTENT_CHANNEL, page.channel.orEmpty())
                put(CD_CONTENT_CHANNEL2, page.channel2.orEmpty())
                put(CD_CONTENT_CHANNEL3, page.channel3.orEmpty())
                put(CD_CONTENT_CHANNEL_LEVEL, page.channelLevel?.label.orEmpty())
                put(CD_CONTENT_CHANNEL_TYPE, page.channelType.orEmpty())
                // These two keys are also set in getDefaultContextData. Because page fields are
                // written later, a null page platform or site replaces the default with an empty
                // string.
                put(CD_CONTENT_PLATFORM, page.platform.orEmpty())
                put(CD_CONTENT_SITE, page.site.orEmpty())
                val icId = page.icId.orEmpty()
                // Each icId entry is added under its own key, and then all values again as one
                // joined string.
                putAll(from = icId)
                put(CD_CONTENT_ICID, toIcIdString(icId = icId))
                put(CD_CONTENT_PAGE_SUBTYPE, page.pageSubtype.orEmpty())
                // myList is sent as "yes" or "no" only when the page knows it. Pages built without
                // it omit the key.
                if (page.myList != null) {
                    put(CD_CONTENT_MYLIST, page.myList?.let { if (it) "yes" else "no" }.orEmpty())
                }
                // Added only when the cast holder reports a connection. Otherwise the key is left
                // out rather than sent empty.
                if (castStateHolder.wasConnected()) {
                    put(CD_CONTENT_CONNECTION, CHROMECAST_CONNECTION)
                }
                // Marks page views opened from a reminder notification; absent otherwise.
                if (epgReminderNotificationHelper.isFromNotification()) {
                    put(CD_CONTENT_FROM_NOTIFICATION, "1")
                }
            }
            .also { data ->
                MobileCore.trackState(page.pageName.orEmpty(), data)
            }
    }

    /**
     * Builds the context keys shared by every state, action and lifecycle call. A fresh map is
     * created on each call.
     */
    private fun getDefaultContextData(trackingAccount: TrackingAccount): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            // Written first as not logged in, then overwritten below when a profile exists.
            put(CD_SEGMENT_LOGIN_STATUS, LoginStatus.NOT_LOGGED_IN.customName)
            // A profile on the tracking account is what marks the user as logged in here.
            trackingAccount.profile?.let { profile ->
                put(CD_SEGMENT_CUSTID, profile.id)
                put(CD_SEGMENT_TRACEID, profile.adobeVid.orEmpty())
                put(CD_SEGMENT_LOGIN_STATUS, LoginStatus.LOGGED_IN.customName)
                // Besides filling the map, this pushes the trace identifier to the Identity
                // extension as authenticated. It runs on every context build for a logged-in user.
                Identity.syncIdentifier("traceId", profile.adobeVid, VisitorID.AuthenticationState.AUTHENTICATED)
                // The test group is only sent when non-empty, and only for logged-in users.
                featureFlagProvider.testGroup
                    .takeIf {
                        it.isNotEmpty()
                    }?.let {
                        put(CD_SEGMENT_GROUP_NAME, it)
                    }
            }
            put(CD_CONTENT_PLATFORM, ANDROID_APP_PLATFORM)
            put(CD_CONTENT_SITE, CONTENT_SITE)
            // Reads the cached visitor ID. It holds DEFAULT_MCVID until getMcvid has completed
            // once.
            put(CD_SEGMENT_MCVID, mcVid)
            // isAdTrackingAllowed comes from getUserForTracking, where an ad-client value of "0"
            // counts as allowed.
            if (trackingAccount.isAdTrackingAllowed) {
                put(SEGMENT_IDFA, VALUE_HAS_ADVERTISING_ID)
            } else {
                put(SEGMENT_IDFA, VALUE_HAS_NO_ADVERTISING_ID)
            }
            // Profile, companion-app and device data are added last, so they replace any earlier
            // key with the same name.
            putAll(getProfileContextData(trackingAccount))
            putAll(getFreeAppsData())
            putAll(getDeviceContextData())
        }
    }

    /**
     * Derives the profile segments from ProfileManager, using the tracking account only for the
     * trace ID and the profile-count condition.
     */
    private fun getProfileContextData(trackingAccount: TrackingAccount): Map<String, String> {
        return hashMapOf<String, String>().apply {
            val profileId = profileManager.getCurrentProfileId()
            // Only positive IDs count as a selected profile; zero or negative yields UNDEFINED for
            // all three profile keys.
            if (profileId > 0) {
                // Reads the profile ID a second time instead of reusing profileId. The value sent
                // is whatever ProfileManager returns on this second call.
                put(SEGMENT_PROFILE_ID, profileManager.getCurrentProfileId().toString())
                val profileTypeValue = when {
                    profileManager.isCurrentProfileRestricted() -> RESTRICTED_PROFILE
                    else -> NON_RESTRICTED_PROFILE
                }
                put(SEGMENT_PROFILE_TYPE, profileTypeValue)
                val traceId = trackingAccount.profile?.adobeVid.orEmpty()
                // Joins the account trace ID and profile ID with '_': trace "abc" and profile 3
                // give "abc_3". Without a logged-in profile it becomes "_3".
                put(SEGMENT_PROFILE_TRACE_ID, "${traceId}_$profileId")
            } else {
                put(SEGMENT_PROFILE_ID, UNDEFINED)
                put(SEGMENT_PROFILE_TYPE, UNDEFINED)
                put(SEGMENT_PROFILE_TRACE_ID, UNDEFINED)
            }
            // The profile count is only sent for a logged-in account. It does not depend on the
            // profile ID check above.
            if (trackingAccount.profile != null) {
                put(SEGMENT_PROFILE_INFO, profileManager.getProfilesCount().toString())
            } else {
                put(SEGMENT_PROFILE_INFO, UNDEFINED)
            }
        }
    }

    /**
     * Reports, for each of four companion package names, whether it is installed, as the Boolean
     * text "true" or "false".
     */
    private fun getFreeAppsData(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put(ADOBE_CONTENT_NEWSINSTALLED, otherAppsInfoProvider.isAppInstalled(NEWS_PACKAGE).toString())
            put(ADOBE_CONTENT_SPORTINSTALLED, otherAppsInfoProvider.isAppInstalled(SPORT_PACKAGE).toString())
            put(ADOBE_CONTENT_WEATHERINSTALLED, otherAppsInfoProvider.isAppInstalled(WEATHER_PACKAGE).toString())
            put(ADOBE_CONTENT_TVTIDINSTALLED, otherAppsInfoProvider.isAppInstalled(TVTID_PACKAGE).toString())
        }
    }

    /**
     * Collects OS, brand, model and application version from android.os.Build and constants.
     */
    private fun getDeviceContextData(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put(DEVICE_OPERATING_SYSTEM, DEVICE_OPERATING_SYSTEM_ANDROID)
            put(DEVICE_OPERATING_SYSTEM_VERSION, Build.VERSION.RELEASE)
            // Falls back to the manufacturer when the brand is blank (empty or whitespace).
            put(DEVICE_BRAND, Build.BRAND.ifBlank { Build.MANUFACTURER })
            put(DEVICE_MODEL, Build.MODEL)
            put(DEVICE_APPLICATION_VERSION, "6.0.16")
        }
    }

    /**
     * A state call without page fields: defaults plus caller data only. It is used by
     * trackSearchVideoView.
     */
    private fun trackState(
        pageName: String,
        data: HashMap<String, String>
    ) {
        getUserForTracking().onResult { user ->
            getDefaultContextData(user)
                .apply {
                    putAll(from = data)
                }.also { combinedData ->
                    MobileCore.trackState(pageName, combinedData)
                }
        }
    }

    /**
     * Uses the generic overlay path with the video-resume group and a fixed title.
     */
    fun trackContinueWatchingOverlay() {
        trackOverlay(groupName = OverlayGroupName.VIDEO_RESUME.value, overlayTitle = TITLE_CONTINUE_WATCHING)
    }

    /**
     * Sends ACTION_OVERLAY_DISPLAYED with a group and headline. CD_OVERLAY_HEADLINE holds the same
     * key text as CD_ACTION_OVERLAY_HEADLINE, so both write one key.
     */
    fun trackOverlay(
        groupName: String,
        overlayTitle: String
    ) {

        HashMap<String, String>()
            .apply {
                put(CD_ACTION_OVERLAY_GROUP_NAME, groupName)
                put(CD_OVERLAY_HEADLINE, overlayTitle)
            }.also { data ->
                trackAction(ACTION_OVERLAY_DISPLAYED, data)
            }
    }

    /**
     * Every action goes through here: resolve the user, build defaults, overlay the caller data,
     * then call MobileCore.trackAction. Caller keys win over defaults with the same name.
     */
    private fun trackAction(
        action: String,
        data: HashMap<String, String>
    ) {
        getUserForTracking().onResult { user ->
            getDefaultContextData(user)
                .apply {
                    putAll(from = data)
                }.also { combinedData ->
                    MobileCore.trackAction(action, combinedData)
                }
        }
    }

    /**
     * The action name sent here is the home page name from the provider, not a dedicated action
     * constant.
     */
    fun trackChromeCastConnected() {
        HashMap<String, String>().apply {
            put(CD_ACTION_CHROMECAST_CONNECTION, "1")
        }.also { data ->
            trackAction(adobePageProvider.homePageName(), data)
        }
    }

    /**
     * Sends the login form name both as the action name and as the form-name context key.
     */
    fun trackLoginSuccess() {
        HashMap<String, String>().apply {
            adobePageProvider
                .loginPageName()
                .also { pageName ->
                    put(CD_FORM_NAME, pageName)
                    // Flags an active login on the action. Default context built for the same call
                    // may still say not logged in if the saved credentials are not yet available.
                    put(CD_SEGMENT_ACTIVE_LOGIN, "1")
                }
        }.also { data ->
            trackAction(data[CD_FORM_NAME].orEmpty(), data)
        }
    }

    /**
     * The error message is sent as given, under the error-message key, together with the login
     * form name.
     */
    fun trackLoginError(errorMessage: String) {
        HashMap<String, String>().apply {
            put(CD_FORM_NAME, adobePageProvider.loginPageName())
            put(CD_EVENTS_LOGIN_ERROR, "1")
            put(CD_EVENTS_ERROR_MESSAGE, errorMessage)
        }.also { data ->
            trackAction("login error", data)
        }
    }

    /**
     * Every search sets the search event flag. The zero-result flag is added only when resultCount
     * is exactly 0.
     */
    fun trackSearch(
        query: String,
        resultCount: Int
    ) {
        HashMap<String, String>().apply {
            put(CD_SEARCH_TERM, query)
            put(CD_EVENTS_SEARCH, "1")
            if (resultCount == 0) {
                put(CD_EVENTS_SEARCH_ZERO, "1")
            }
        }.also { data ->
            trackAction("Internal search", data)
        }
    }

    /**
     * Unlike the other methods here, this sends a state rather than an action. The page name is
     * built from the entity with the given page name's customName passed as extra segment.
     */
    fun trackSearchVideoView(
        entity: Entity,
        adobePageName: AdobePageName
    ) {
        HashMap<String, String>().apply {
            val pageName = adobePageProvider
                .getPageName(entity, listOf(adobePageName.customName))
            put(CD_EVENTS_SEARCH_VIDEO_VIEWS, "1")
            // The map is passed to trackState while still inside apply. trackState copies it into
            // a new default map, so later changes to this map are not seen.
            trackState(pageName, this)
        }
    }

    /**
     * Resolves who is tracked. Ad-client info is fetched first, then login credentials inside
     * flatMap.
     */
    private fun getUserForTracking(): Single<TrackingAccount> {
        return adClientProvider.getAdClientInfo().flatMap { adClientInfo ->
            val isAdTrackingAllowed = adClientInfo.second == "0"
            // A failed credential lookup falls back to an account with no profile. A failed
            // ad-client lookup is not caught, so the whole Single errors and the tracking call is
            // skipped.
            loginCredentialsUseCase.getLoginCredentials().map { loginCredentials ->
                TrackingAccount(
                    profile = loginCredentials.profile,
                    isAdTrackingAllowed = isAdTrackingAllowed
                )
            }.onErrorReturnItem(
                TrackingAccount(
                    profile = null,
                    isAdTrackingAllowed = isAdTrackingAllowed
                )
            )
        }
    }

    /**
     * Adding and removing favorites send the same action with different labels and the entity
     * title as program.
     */
    fun trackAddToFavorites(entity: Entity) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "my list|add")
            put(CD_ACTION_USER_INTERACTION_PROGRAM, entity.common.title)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackRemoveFromFavorites(entity: Entity) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "my list|remove")
            put(CD_ACTION_USER_INTERACTION_PROGRAM, entity.common.title)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * The program title is sent as given; no formatting is applied.
     */
    fun trackAddReminder(programTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "addreminderevent")
            put(CD_ACTION_USER_INTERACTION_PROGRAM, programTitle)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackRemoveReminder(programTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "removereminderevent")
            put(CD_ACTION_USER_INTERACTION_PROGRAM, programTitle)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * The headline joins title and date-time with '|'. For "Nyheder" and "20:00" it is
     * "Nyheder|20:00".
     */
    fun trackActionCardShown(programTitle: String, dateTime: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_OVERLAY_GROUP_NAME, "EPG: Program info")
            put(CD_ACTION_OVERLAY_HEADLINE, "$programTitle|$dateTime")
        }.also { data ->
            trackAction(ACTION_OVERLAY_DISPLAYED, data)
        }
    }

    fun trackShareEvent(entity: Entity) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "share content")
            put(CD_ACTION_USER_INTERACTION_PROGRAM, entity.common.title)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * This label and the next one are fixed Danish texts sent verbatim; tracking reports depend on
     * their exact spelling.
     */
    fun trackGoToDigitalUserPanel() {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "gå til digitale brugerpanel")
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackGoToCustomerServiceEvent() {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "gå til kundecenter")
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackSendFeedbackEvent() {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "send feedback")
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * Uses the same offset format as getFormattedDayOffset, so 1 is sent as "+1".
     */
    fun trackEpgDatePickerClicked(dayOffset: Int) {
        trackAction(
            action = ACTION_USER_INTERACTION,
            data = hashMapOf(
                CD_ACTION_USER_INTERACTION_LABEL to "date-picker-clicked",
                CD_ACTION_EPG_DAY_OFFSET to getFormattedDayOffset(dayOffset)
            )
        )
    }

    /**
     * Arms the one-shot referrer for the next trackDetailsPage call. Calling it again before that
     * only replaces the stored URL.
     */
    fun setReferrerUrl(url: String) {
        referrerUrl = url
        isOneTimeTracking = true
    }

    /**
     * The info-box overlay, close and click events all send the title, but under different keys:
     * the overlay headline for display, the interaction detail for close and click.
     */
    fun trackInfoBoxOverlay(infoBoxTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_OVERLAY_GROUP_NAME, "info-box")
            put(CD_ACTION_OVERLAY_HEADLINE, infoBoxTitle)
        }.also { data ->
            trackAction(ACTION_OVERLAY_DISPLAYED, data)
        }
    }

    fun trackInfoBoxCloseAction(infoBoxTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "close info-box")
            put(CD_ACTION_USER_INTERACTION_DETAIL, infoBoxTitle)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackInfoBoxClickAction(infoBoxTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "click info-box")
            put(CD_ACTION_USER_INTERACTION_DETAIL, infoBoxTitle)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * Displaying the commercial prompt uses the permission group constant; the accept, link and
     * close variants follow below.
     */
    fun trackCommercialPromptDisplayed(title: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_OVERLAY_GROUP_NAME, PERMISSION_COMMERCIAL_PROMPT)
            put(CD_ACTION_OVERLAY_HEADLINE, title)
        }.also { data ->
            trackAction(ACTION_OVERLAY_DISPLAYED, data)
        }
    }

    /**
     * Sent as a CTA click, not a user interaction, with a fixed location and type next to the
     * button title.
     */
    fun trackCommercialPromptAcceptAction(buttonTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_CTA_LABEL, buttonTitle)
            put(CD_ACTION_CTA_LOCATION, "overlay")
            put(CD_ACTION_CTA_TYPE, "acceptcrmpermission")
        }.also { data ->
            trackAction(ACTION_CTA_CLICKED, data)
        }
    }

    fun trackCommercialPromptLinkAction() {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "click tv2 crm permission link")
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackCommercialPromptCloseAction() {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "close tv2 crm permission overlay")
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackBannerClickEvent(bannerTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "click promobanner")
            put(CD_ACTION_USER_INTERACTION_DETAIL, bannerTitle)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * Impressions use their own action and key; the label is "promobanner seen|" followed by the
     * title.
     */
    fun trackBannerImpressionEvent(bannerTitle: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_IMPRESSION_EVENT_LABEL, "promobanner seen|$bannerTitle")
        }.also { data ->
            trackAction(ACTION_IMPRESSION, data)
        }
    }

    fun trackProfileOnboardingOverlay() {
        HashMap<String, String>().apply {
            put(CD_ACTION_OVERLAY_GROUP_NAME, OverlayGroupName.PROFILE_ONBOARDING.value)
            put(CD_ACTION_OVERLAY_HEADLINE, TITLE_PROFILE_ONBOARDING)
        }.also { data ->
            trackAction(ACTION_OVERLAY_DISPLAYED, data)
        }
    }

    /**
     * Sends any caller-supplied label, for example one of the public ACTION_* profile constants
     * below, as a user interaction.
     */
    fun trackProfileAction(action: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, action)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * Uses the given text as the action name itself, with only default context data attached.
     */
    fun trackProfileCustomEvent(event: String) {
        HashMap<String, String>().also { data ->
            trackAction(event, data)
        }
    }

    fun trackProfileExitSuccess() {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, ACTION_LEAVE_PROFILE_SUCCESS)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackProfileExitFailure() {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, ACTION_LEAVE_PROFILE_FAILURE)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * The filter title is appended to a fixed dotted label as given, without case changes.
     */
    fun trackSearchFilterChange(title: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "tv2play.search.filter.$title")
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    fun trackRemoveFromContinueWatching(title: String) {
        HashMap<String, String>().apply {
            put(CD_ACTION_USER_INTERACTION_LABEL, "tv2play.continuedeck.remove")
            put(CD_ACTION_USER_INTERACTION_PROGRAM, title)
        }.also { data ->
            trackAction(ACTION_USER_INTERACTION, data)
        }
    }

    /**
     * An empty production code is sent as UNDEFINED, so the video ID key is always present and
     * non-empty.
     */
    fun trackSaveDownloadAction(whatsOnProductionCode: String) {
        HashMap<String, String>().apply {
            put(
                key = CD_VIDEO_ID,
                value = whatsOnProductionCode.ifEmpty { UNDEFINED }
            )
        }.let { data ->
            trackAction(action = ACTION_SAVE_OFFLINE, data = data)
        }
    }

    /**
     * Subscribes with no scheduler set here, so the action runs on whatever thread the source
     * emits on. The error callback is empty, so a failed lookup ends the call with nothing sent
     * and nothing logged.
     */
    private fun <T : Any> Single<T>.onResult(action: (T) -> Unit) {
        disposables.add(
            subscribe(
                { response ->
                    action.invoke(response)
                },
                {}
            )
        )
    }

    /**
     * Public constants are referenced by other classes; private ones are context-data keys and
     * values used only here.
     */
    companion object {
        private const val SPORT_PACKAGE = "dk.tv2.sport"
        private const val TVTID_PACKAGE = "dk.tv2.tvtid"
        private const val NEWS_PACKAGE = "dk.tv2.nyhedscenter"
        private const val WEATHER_PACKAGE = "dk.tv2.vejr"
        private const val TITLE_CONTINUE_WATCHING = "Genoptag afspilning"
        private const val TITLE_PROFILE_ONBOARDING = "Profiler til hele husstanden"
        private const val CONTENT_SITE = "tv2play"
        private const val ANDROID_APP_PLATFORM = "android app"
        private const val DEVICE_OPERATING_SYSTEM_ANDROID = "Android"
        private const val DEVICE_OPERATING_SYSTEM = "device.operatingsystem"
        private const val DEVICE_OPERATING_SYSTEM_VERSION = "device.operatingsystemversion"
        private const val DEVICE_BRAND = "device.brand"
        private const val DEVICE_MODEL = "device.model"
        private const val DEVICE_APPLICATION_VERSION = "device.applicationversion"

        /**
         * One of these two values is chosen for SEGMENT_IDFA from isAdTrackingAllowed.
         */
        private const val VALUE_HAS_ADVERTISING_ID = "full|att"
        private const val VALUE_HAS_NO_ADVERTISING_ID = "none|att"

        /**
         * Sent for unknown profile data and for a missing production code in
         * trackSaveDownloadAction.
         */
        const val UNDEFINED = "undefined"
        const val NON_RESTRICTED_PROFILE = "non-restricted"
        const val RESTRICTED_PROFILE = "restricted"

        /**
         * Label values for profile flows; they can be passed to trackProfileAction or
         * trackProfileCustomEvent.
         */
        const val ACTION_CREATE_RESTRICTED_PROFILE = "profiles.manageprofiles.create-restricted-profile"
        const val ACTION_CREATE_PROFILE = "profiles.manageprofiles.create-non-restricted-profile"
        const val ACTION_EDIT_RESTRICTED_PROFILE_START = "profiles.manageprofiles.edit-restricted-profile-start"
        const val ACTION_EDIT_PROFILE_START = "profiles.manageprofiles.edit-non-restricted-profile-start"
        const val ACTION_RESTRICTED_PROFILE_CREATED = "restricted-profile-created"
        const val ACTION_NON_RESTRICTED_PROFILE_CREATED = "non-restricted-profile-created"
        const val ACTION_RESTRICTED_PROFILE_EDITED = "restricted-profile-edited"
        const val ACTION_NON_RESTRICTED_PROFILE_EDITED = "non-restricted-profile-edited"
        const val ACTION_DELETE_PROFILE = "profiles.editprofile.delete-non-restricted-profile"
        const val ACTION_DELETE_RESTRICTED_PROFILE = "profiles.editprofile.delete-restricted-profile"
        const val ACTION_CHANGE_PROFILE = "profiles.change-profile"
        const val ACTION_LEAVE_PROFILE = "profiles.exit-profile"
        const val ACTION_MANAGE_PROFILES = "profiles.manageprofiles.manage-profiles"
        const val ACTION_EDIT_NON_RESTRICTED_PROFILE_COMPLETE = "profiles.manageprofiles.edit-non-restricted-profile-complete"
        const val ACTION_EDIT_RESTRICTED_PROFILE_COMPLETE = "profiles.manageprofiles.edit-restricted-profile-complete"
        const val ACTION_PROFILE_ONBOARDING_CUSTOMIZE = "profiles.onboarding.tilpas-profiler"
        const val ACTION_PROFILE_ONBOARDING_LATER = "profiles.onboarding.senere"
        const val ACTION_PROFILE_INFO_CONTINUE = "profiles.manageprofiles.createprofile.profileinfo.continue"
        const val ACTION_CREATE_PROFILE_PRIVACY_POLICY = "profiles.manageprofiles.createprofile.privatlivspolitik"
        const val ACTION_CREATE_CHILD_PROFILE_CONSENT = "profiles.manageprofiles.createprofile.consent"
        const val ACTION_CREATE_PROFILE_NON_RESTRICTED_SAVE = "profiles.manageprofiles.createprofile.non-restricted.save"
        const val ACTION_CREATE_PROFILE_RESTRICTED_SAVE = "profiles.manageprofiles.createprofile.restricted.save"
        const val ACTION_CREATE_PROFILE_CANCEL = "profiles.manageprofiles.createprofile.cancel"
        const val ACTION_CANCEL_DELETE_NON_RESTRICTED_PROFILE = "profiles.editprofile.cancel-delete-non-restricted-profile"
        const val ACTION_CONFIRM_DELETE_NON_RESTRICTED_PROFILE = "profiles.editprofile.confirm-delete-non-restricted-profile"
        const val ACTION_CANCEL_DELETE_RESTRICTED_PROFILE = "profiles.editprofile.cancel-delete-restricted-profile"
        const val ACTION_CONFIRM_DELETE_RESTRICTED_PROFILE = "profiles.editprofile.confirm-delete-restricted-profile"
        const val ACTION_MANAGE_PROFILES_FINISH = "profiles.manageprofiles.finish"

        private const val ADOBE_CONTENT_NEWSINSTALLED = "content.nyhederInstalled"
        private const val ADOBE_CONTENT_SPORTINSTALLED = "content.sportInstalled"
        private const val ADOBE_CONTENT_WEATHERINSTALLED = "content.vejretInstalled"
        private const val ADOBE_CONTENT_TVTIDINSTALLED = "content.tvtidInstalled"

        /**
         * Sentinel for "visitor ID not fetched yet". getMcvid compares against it to decide
         * whether to fetch.
         */
        private const val DEFAULT_MCVID = ""

        private const val CD_FORM_NAME = "form.Name"
        private const val CD_SEARCH_TERM = "search.term"
        private const val CD_EVENTS_SEARCH = "events.search"
        private const val CD_EVENTS_SEARCH_VIDEO_VIEWS = "events.searchVideoViews"
        private const val CD_SEGMENT_ACTIVE_LOGIN = "segment.activeLogin"
        private const val CD_EVENTS_LOGIN_ERROR = "events.loginError"
        private const val CD_EVENTS_ERROR_MESSAGE = "events.errorMessage"
        private const val CD_ACTION_CTA_LABEL = "action.ctaLabel"
        private const val CD_ACTION_CTA_LOCATION = "action.ctaLocation"
        private const val CD_ACTION_CTA_TYPE = "action.ctaType"
        private const val CD_ACTION_CHROMECAST_CONNECTION = "action.chromecastConnection"
        private const val CD_ACTION_USER_INTERACTION_LABEL = "action.userinteractionlabel"
        private const val CD_ACTION_USER_INTERACTION_DETAIL = "action.userinteractiondetail"
        private const val CD_ACTION_USER_INTERACTION_PROGRAM = "action.userinteractionProgram"
        private const val CD_ACTION_OVERLAY_GROUP_NAME = "action.overlaygroupname"
        private const val CD_ACTION_OVERLAY_HEADLINE = "action.overlayheadline"
        private const val CD_ACTION_IMPRESSION_EVENT_LABEL = "action.impressioneventlabel"
        private const val CD_EVENTS_SEARCH_ZERO = "events.search_zero"
        /**
         * Same key text as CD_ACTION_OVERLAY_HEADLINE; only trackOverlay uses this name.
         */
        private const val CD_OVERLAY_HEADLINE = "action.overlayheadline"
        private const val CD_SEGMENT_CUSTID = "segment.custid"
        private const val CD_SEGMENT_LOGIN_STATUS = "segment.loginStatus"
        private const val CD_CONTENT_PAGE_SUBTYPE = "content.pagesubtype"
        private const val CD_CONTENT_MYLIST = "content.mylist"
        private const val CD_CONTENT_CONNECTION = "content.connection"
        private const val CD_CONTENT_FROM_NOTIFICATION = "content.fromnotification"
        private const val CD_SEGMENT_GROUP_NAME = "segment.groupname"
        private const val CD_CONTENT_CHANNEL = "content.channel"
        private const val CD_CONTENT_CHANNEL2 = "content.channel2"
        private const val CD_CONTENT_CHANNEL3 = "content.channel3"
        private const val CD_CONTENT_CHANNEL_LEVEL = "content.channel_level"
        private const val CD_CONTENT_CHANNEL_TYPE = "content.channel_type"
        private const val CD_CONTENT_PLATFORM = "content.platform"
        private const val CD_CONTENT_SITE = "content.site"
        private const val CD_CONTENT_ICID = "content.icid"
        private const val CD_SEGMENT_REFERRER_URL = "segment.referrerURL"
        private const val CD_SEGMENT_MCVID = "segment.mcvid"
        private const val CD_ACTION_EPG_DAY_OFFSET = "action.userInteractionDayOffset"
        private const val CD_SEGMENT_TRACEID = "segment.traceid"
        const val CD_VIDEO_ID = "video.id"

        private const val PERMISSION_COMMERCIAL_PROMPT = "permission:commercialprompt"

        private const val ACTION_CTA_CLICKED = "cta clicked"
        private const val ACTION_OVERLAY_DISPLAYED = "Overlay displayed"
        private const val ACTION_USER_INTERACTION = "userinteraction"
        const val ACTION_SAVE_OFFLINE = "Save offline"

        private const val ACTION_IMPRESSION = "impressionEvent"
        private const val ACTION_LEAVE_PROFILE_SUCCESS = "profiles.exit-profile-success"
        private const val ACTION_LEAVE_PROFILE_FAILURE = "profiles.exit-profile-failure"

        /**
         * Joins icId values in toIcIdString; the last one is removed with dropLast(1).
         */
        private const val SEPARATOR = "|"
        private const val CHROMECAST_CONNECTION = "chromecast"

        /**
         * Carries one of the VALUE_HAS_* advertising values, chosen in getDefaultContextData.
         */
        private const val SEGMENT_IDFA = "segment.idfa"
        private const val SEGMENT_PROFILE_ID = "segment.profile.profileId"
        private const val SEGMENT_PROFILE_TYPE = "segment.profile.profileType"
        private const val SEGMENT_PROFILE_INFO = "segment.profile.profileInfo"
        private const val SEGMENT_PROFILE_TRACE_ID = "segment.profile.profileTraceId"

        /**
         * Added by trackProfilePage only when a non-empty funnel is given.
         */
        private const val FUNNEL_NAME = "content.funnelName"
    }
}
