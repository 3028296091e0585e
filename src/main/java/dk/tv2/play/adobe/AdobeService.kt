/*
 * Collects analytics events: page views go to adobeWrapper.trackState, user events go to
 * adobeWrapper.trackAction, and player events go straight to mediaWrapper. Each page or action
 * call first waits on adobeInfoProvider.getUserForTracking. It then builds one context map from
 * account, platform, visitor id, profile, installed-app and device data, lays the call's own keys
 * over it and sends it. All those waits share one CompositeDisposable, so lifecyclePause drops any
 * still pending. Mutable fields carry state between calls: the visitor id, a referrer for the next
 * details page and a one-shot skip for channel pages.
 */
package dk.tv2.play.adobe

import android.app.Application
import dk.tv2.play.adobe.extension.toMap
import dk.tv2.play.adobe.model.AdobeMeta
import dk.tv2.play.adobe.model.AdobePage
import dk.tv2.play.adobe.model.AdobePlatform
import dk.tv2.play.adobe.model.OverlayGroupName
import dk.tv2.play.adobe.model.TrackingAccount
import dk.tv2.play.adobe.provider.AdobeInfoProvider
import dk.tv2.play.adobe.provider.AdobePageProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The four constructor collaborators have fixed roles: adobeWrapper sends lifecycle, state and
 * action calls; adobePageProvider builds AdobePage values and page names; adobeInfoProvider
 * supplies user, profile and device facts; mediaWrapper receives player events.
 */
class AdobeService(private val adobeWrapper: AdobeWrapper,
                   private val adobePageProvider: AdobePageProvider,
                   private val adobeInfoProvider: AdobeInfoProvider,
                   private val mediaWrapper: MediaWrapper) {

    /**
     * Visitor id from adobeWrapper.getMcvid. It starts empty and is overwritten each time
     * registerExtensions, lifecycleStart or startMediaTracking gets a result.
     * getDefaultContextData copies it into every context map, so events built before the first
     * result carry it empty.
     */
    private var mcVid = ""
    /**
     * Holds every subscription made by onResult. clear() in lifecyclePause disposes them all but
     * leaves the container usable, so later tracking calls can still subscribe.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Written by setReferrerUrl and read only on the details-page path. The value is kept after
     * use, but it is only sent while isOneTimeTracking is true.
     */
    private var referrerUrl = ""
    /**
     * True from setReferrerUrl until the next details page is tracked, so the referrer is attached
     * to exactly one details page.
     */
    private var isOneTimeTracking = false
    /**
     * Starts true. trackChannelPanelPage sets it false, and the next trackChannelPage consumes
     * that by skipping its own tracking.
     */
    private var shouldTrackInChannelPage = true

    fun setApplication(application: Application) {
        adobeWrapper.setApplication(application)
    }

    /**
     * Registers extensions for the given platform, then stores the visitor id once getMcvid emits.
     * If that Single fails, mcVid keeps its previous value.
     */
    fun registerExtensions(platform: AdobePlatform = AdobePlatform.MOBILE) {
        adobeWrapper.registerExtensions(platform)
        onResult(adobeWrapper.getMcvid()) {
            mcVid = it
        }
    }

    fun configureWithAppId(appId: String) {
        adobeWrapper.configureWithAppID(appId)
    }

    fun setLargeIconResourceID(resId: Int) {
        adobeWrapper.setLargeIconResourceID(resId)
    }

    fun setSmallIconResourceID(resId: Int) {
        adobeWrapper.setSmallIconResourceID(resId)
    }

    /**
     * The visitor-id fetch is chained before the user lookup so that mcVid is assigned before
     * getDefaultContextData reads it for the lifecycle data. If either Single fails, no lifecycle
     * start is sent.
     */
    fun lifecycleStart() {
        val action = adobeWrapper.getMcvid().flatMap {
            mcVid = it
            adobeInfoProvider.getUserForTracking()
        }
        onResult(action) {
            adobeWrapper.lifecycleStart(getDefaultContextData(it))
        }
    }

    /**
     * Pauses the lifecycle and then disposes every pending subscription. Page or action calls
     * whose user lookup has not finished yet are dropped; they are not sent after a later start.
     */
    fun lifecyclePause() {
        adobeWrapper.lifecyclePause()
        disposables.clear()
    }

    fun setDebugLogLevel() {
        adobeWrapper.setDebugLogLevel()
    }

    fun setPushIdentifier(token: String) {
        adobeWrapper.setPushIdentifier(token)
    }

    /**
     * Builds the AdobePage directly from the favorites page name with no icId, instead of going
     * through adobePageProvider.getPage.
     */
    fun trackFavoritesPage() {
        trackPage(AdobePage(adobePageProvider.favoritesPageName()))
    }

    fun trackCategoriesPage () {
        trackPage(adobePageProvider.getPage("/kategorier"))
    }

    fun trackSportPage(icId: Map<String, String> = emptyMap()) {
        trackPage(adobePageProvider.getPage("/sport", icId))
    }

    fun trackSettingsPage() {
        trackPage(adobePageProvider.getPage("/settings"))
    }

    fun trackDownloadsPage() {
        trackPage(adobePageProvider.getPage("/downloads"))
    }

    /**
     * The page name is focusPageName followed directly by the last path segment from formatPath,
     * with no separator added. For example, path "a/b+c" appends "b c".
     */
    fun trackFocusPage(path: String) {
        val adobePage = AdobePage("${adobePageProvider.focusPageName()}${formatPath(path)}")
        trackPage(adobePage)
    }

    fun trackFocusPageWithIcId(path: String, icId: Map<String, String>) {
        val adobePage = AdobePage("${adobePageProvider.focusPageName()}${formatPath(path)}", icId = icId)
        trackPage(adobePage)
    }

    fun trackSeeMorePage(structureTitle: String, icId: Map<String, String> = emptyMap()) {
        trackPage(adobePageProvider.getSeeMorePage(structureTitle, icId))
    }

    /**
     * Defers tracking until the tracking user is known. The three-argument overload then decides
     * key precedence, and if the user lookup fails the page is never sent.
     */
    private fun trackPage(page: AdobePage, data: Map<String, String> = emptyMap())  {
        onResult(adobeInfoProvider.getUserForTracking()) {
            trackPage(it, page, data)
        }
    }

    fun trackPageByPath(path: String) {
        trackPage(adobePageProvider.getPage(path))
    }

    fun trackPageByPath(path: String, icId: Map<String, String>) {
        trackPage(adobePageProvider.getPage(path, icId))
    }

    // Tracks the page and makes the next trackChannelPage call skip tracking once.
    fun trackChannelPanelPage(path: String, icId: Map<String, String> = emptyMap()) {
        shouldTrackInChannelPage = false
        trackPageByPath(path, icId)
    }

    /**
     * If a panel call armed the skip, this call sends nothing and restores normal tracking.
     * Several panel calls in a row therefore still skip only the next single channel page.
     */
    fun trackChannelPage(path: String, icId: Map<String, String> = emptyMap()) {
        if (shouldTrackInChannelPage) {
            trackPageByPath(path, icId)
        } else {
            shouldTrackInChannelPage = true
        }
    }

    /**
     * isFavorite is read synchronously at call time, before the user lookup finishes, so the
     * favorite flag reflects state at the moment of the call.
     */
    fun trackPageByReference(webReference: String, seasonNumber: Int, guid: String, pageSubtype: String, icId: Map<String, String> = emptyMap()) {
        val isUserFavorite = adobeInfoProvider.isFavorite(guid)
        trackPage(adobePageProvider.getPageByReference(webReference, seasonNumber, isUserFavorite, pageSubtype, icId))
    }

    fun trackPageByChannel(path: String, icId: Map<String, String>, channelGuid: String, pageSubtype: String = "") {
        trackPage(adobePageProvider.getPageByChannel(path, icId, channelGuid, pageSubtype))
    }

    fun trackContentProviderPage(path: String, icId: Map<String, String> = emptyMap()) {
        trackPage(adobePageProvider.getContentProviderPage(path, icId))
    }

    /**
     * Produces the same page as trackPageByReference but routes it through the private
     * trackDetailsPage, so it can also carry the pending referrer and the production code.
     */
    fun trackDetailsPage(webReference: String, seasonNumber: Int, guid: String, pageSubtype: String, icId: Map<String, String> = emptyMap(), whatsOnProductionCode: String = "") {
        val isUserFavorite = adobeInfoProvider.isFavorite(guid)
        trackDetailsPage(adobePageProvider.getPageByReference(webReference, seasonNumber, isUserFavorite, pageSubtype, icId), whatsOnProductionCode)
    }

    /**
     * Extra keys are added under two conditions. The referrer is added only if setReferrerUrl ran
     * since the last details page, and an empty URL is sent as "unknown". content.woid is added
     * only for a non-empty code. For example, setReferrerUrl("") followed by two details calls
     * sends "unknown" with the first and no referrer key with the second.
     */
    private fun trackDetailsPage(page: AdobePage, whatsOnProductionCode: String = "") {
        val data = HashMap<String, String>()
        if (isOneTimeTracking) {
            data[CD_SEGMENT_REFERRER_URL] = if (referrerUrl.isEmpty()) "unknown" else referrerUrl
            // The flag is cleared here at call time, not after the asynchronous send. The referrer
            // is therefore used up even if lifecyclePause or a failed user lookup later drops that
            // send.
            isOneTimeTracking = false
        }
        if (whatsOnProductionCode.isNotEmpty()) {
            data[CD_CONTENT_WOID] = whatsOnProductionCode
        }

        trackPage(page, data)
    }

    /**
     * Arms the one-shot referrer. Calling it again before a details page simply replaces the URL.
     */
    fun setReferrerUrl(url: String) {
        referrerUrl = url
        isOneTimeTracking = true
    }

    /**
     * The funnel key is added only for a non-empty funnel. Otherwise this sends the same page as
     * trackPageByPath(path).
     */
    fun trackProfilePage(path: String, funnel: String = "") {
        val page = adobePageProvider.getPage(path)
        val data = HashMap<String, String>()
        if (funnel.isNotEmpty()) {
            data[FUNNEL_NAME] = funnel
        }
        trackPage(page, data)
    }

    fun trackProfileOnboardingOverlay() {
        val data = HashMap<String, String>()
        data[CD_ACTION_OVERLAY_GROUP_NAME] = OverlayGroupName.PROFILE_ONBOARDING.value
        data[CD_ACTION_OVERLAY_HEADLINE] = TITLE_PROFILE_ONBOARDING
        trackAction(ACTION_OVERLAY_DISPLAYED, data)
    }

    /**
     * The group name gets a fixed prefix with a colon before the OverlayGroupName value, unlike
     * trackProfileOnboardingOverlay, which sends the value alone.
     */
    fun trackLiveEventCountdownOverlay() {
        val data = HashMap<String, String>()
        data[CD_ACTION_OVERLAY_GROUP_NAME] = "tv2play:${OverlayGroupName.LIVE_TEASER_COUNTDOWN.value}"
        data[CD_ACTION_OVERLAY_HEADLINE] = TITLE_OVERLAY_HEADLINE
        trackAction(ACTION_OVERLAY_DISPLAYED, data)
    }

    /**
     * The given text becomes the interaction label under the generic userinteraction action. The
     * public profile ACTION_ constants in the companion object are strings of the kind this
     * expects.
     */
    fun trackProfileAction(action: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = action
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * Sends the event string itself as the action name, with only the default context data.
     */
    fun trackProfileCustomEvent(event: String) {
        trackAction(event, HashMap<String, String>())
    }

    fun trackProfileExitSuccess() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = ACTION_LEAVE_PROFILE_SUCCESS
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackProfileExitFailure() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = ACTION_LEAVE_PROFILE_FAILURE
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * Generic form of the overlay events above: the caller supplies both the group name and the
     * headline.
     */
    fun trackOverlay(groupName: String, overlayTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_OVERLAY_GROUP_NAME] = groupName
        data[CD_ACTION_OVERLAY_HEADLINE] = overlayTitle
        trackAction(ACTION_OVERLAY_DISPLAYED, data)
    }

    fun trackBannerClickEvent(bannerTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "click promobanner"
        data[CD_ACTION_USER_INTERACTION_DETAIL] = bannerTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * The label joins a fixed prefix and the title with "|". For example, title "Summer" gives
     * "promobanner seen|Summer".
     */
    fun trackBannerImpressionEvent(bannerTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_IMPRESSION_EVENT_LABEL] = "promobanner seen|$bannerTitle"
        trackAction(ACTION_IMPRESSION, data)
    }

    fun trackGoToDigitalUserPanel() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "gå til digitale brugerpanel"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackGoToCustomerServiceEvent() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "gå til kundecenter"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackSendFeedbackEvent() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "send feedback"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * The day offset is sent as a signed string. 2 becomes "+2", 0 stays "0" and -1 stays "-1".
     */
    fun trackEpgDatePickerClicked(dayOffset: Int) {
        trackAction(ACTION_USER_INTERACTION,
            hashMapOf(Pair(CD_ACTION_USER_INTERACTION_LABEL, "date-picker-clicked"),
                Pair(CD_ACTION_EPG_DAY_OFFSET, getFormattedDayOffset(dayOffset))))
    }

    fun trackMarkAsWatched(title: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "tv2play.continuedeck.watched"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = title
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackRemoveFromContinueWatching(title: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "tv2play.continuedeck.remove"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = title
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackAddToFavorites(entityTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "my list|add"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = entityTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackRemoveFromFavorites(entityTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "my list|remove"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = entityTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackShareEvent(entityTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "share content"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = entityTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * An empty production code is replaced by UNDEFINED, so the video id key is never sent blank.
     */
    fun trackSaveDownloadAction(whatsOnProductionCode: String) {
        val data = HashMap<String, String>()
        data[CD_VIDEO_ID] = if (whatsOnProductionCode.isEmpty()) UNDEFINED else whatsOnProductionCode
        trackAction(ACTION_SAVE_OFFLINE, data)
    }

    fun trackCommercialPromptDisplayed(title: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_OVERLAY_GROUP_NAME] = PERMISSION_COMMERCIAL_PROMPT
        data[CD_ACTION_OVERLAY_HEADLINE] = title
        trackAction(ACTION_OVERLAY_DISPLAYED, data)
    }

    fun trackCommercialPromptAcceptAction(buttonTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_CTA_LABEL] = buttonTitle
        data[CD_ACTION_CTA_LOCATION] = "overlay"
        data[CD_ACTION_CTA_TYPE] = "acceptcrmpermission"
        trackAction(ACTION_CTA_CLICKED, data)
    }

    fun trackCommercialPromptLinkAction() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "click tv2 crm permission link"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackCommercialPromptCloseAction() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "close tv2 crm permission overlay"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * The headline joins title and time with "|". For example, "News" and "18:30" give
     * "News|18:30".
     */
    fun trackActionCardShown(programTitle: String, dateTime: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_OVERLAY_GROUP_NAME] = ACTION_CARD_GROUP_NAME
        data[CD_ACTION_OVERLAY_HEADLINE] = "$programTitle|$dateTime"
        trackAction(ACTION_OVERLAY_DISPLAYED, data)
    }

    fun trackAddReminder(programTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "addreminderevent"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = programTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackAddReminderSuccessful(programTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "addreminderevent.successful"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = programTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackRemoveReminder(programTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "removereminderevent"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = programTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackInfoBoxOverlay(infoBoxTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_OVERLAY_GROUP_NAME] = INFO_BOX_GROUP_NAME
        data[CD_ACTION_OVERLAY_HEADLINE] = infoBoxTitle
        trackAction(ACTION_OVERLAY_DISPLAYED, data)
    }

    fun trackInfoBoxCloseAction(infoBoxTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "close info-box"
        data[CD_ACTION_USER_INTERACTION_DETAIL] = infoBoxTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackInfoBoxClickAction(infoBoxTitle: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "click info-box"
        data[CD_ACTION_USER_INTERACTION_DETAIL] = infoBoxTitle
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * Uses the home page name as the action name, instead of an ACTION_ constant, and flags the
     * cast connection with "1".
     */
    fun trackChromeCastConnected() {
        val data = HashMap<String, String>()
        val pageName = adobePageProvider.homePageName()
        data[CD_ACTION_CHROMECAST_CONNECTION] = "1"
        trackAction(pageName, data)
    }

    fun trackSearchFilterChange(title: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "tv2play.search.filter.$title"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * Every search sets events.search to "1". A result count of exactly 0 also adds
     * events.search_zero, so counts of 0 and 5 differ only by that extra key.
     */
    fun trackSearch(query: String, resultCount: Int) {
        val data = HashMap<String, String>()
        data[CD_SEARCH_TERM] = query
        data[CD_EVENTS_SEARCH] = "1"
        if (resultCount == 0) {
            data[CD_EVENTS_SEARCH_ZERO] = "1"
        }
        trackAction(ACTION_SEARCH, data)
    }

    /**
     * The login page name serves as both the action name and the form name.
     */
    fun trackLoginSuccess() {
        val data = HashMap<String, String>()
        val pageName = adobePageProvider.loginPageName()
        data[CD_FORM_NAME] = pageName
        data[CD_SEGMENT_ACTIVE_LOGIN] = "1"
        trackAction(pageName, data)
    }

    /**
     * Unlike login success, this sends the fixed login error action, and the message is passed
     * through unchanged.
     */
    fun trackLoginError(errorMessage: String) {
        val data = HashMap<String, String>()
        data[CD_FORM_NAME] = adobePageProvider.loginPageName()
        data[CD_EVENTS_LOGIN_ERROR] = "1"
        data[CD_EVENTS_ERROR_MESSAGE] = errorMessage
        trackAction(ACTION_LOGIN_ERROR, data)
    }

    fun trackClickOnMovieDescription(title: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "showmorecontentdescription"
        data[CD_ACTION_USER_INTERACTION_PROGRAM] = title
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * Sends the label given by the caller, such as one of the public ACTION_LOGIN_ or
     * ACTION_LOGOUT_ constants, under the userinteraction action.
     */
    fun trackLoginAction(action: String) {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = action
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackWatchNextClosed() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "player.vod.watchnextClosed"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    fun trackRecommendedClosed() {
        val data = HashMap<String, String>()
        data[CD_ACTION_USER_INTERACTION_LABEL] = "player.vod.recommendedClosed"
        trackAction(ACTION_USER_INTERACTION, data)
    }

    /**
     * Only positive values need a sign added, because Int string formatting already writes "-" for
     * negatives.
     */
    private fun getFormattedDayOffset(dayOffset: Int): String {
        return if (dayOffset > 0) "+$dayOffset" else "$dayOffset"
    }

    /**
     * Replaces every "+" with a space before splitting, then keeps only the text after the last
     * "/". "serier/min+serie" gives "min serie". A path with no "/" is returned whole, and one
     * ending in "/" yields an empty string. split always returns at least one element, so last()
     * cannot fail here.
     */
    private fun formatPath(path: String): String {
        return path.replace("+"," ").split("/").last()
    }

    /**
     * Caller keys are merged after the defaults, so a caller key with the same name as a default
     * key replaces it. Nothing is sent until the user lookup emits, and nothing at all if it
     * fails.
     */
    private fun trackAction(action: String, data: HashMap<String, String>) {
        onResult(adobeInfoProvider.getUserForTracking()) {
            val contextData = getDefaultContextData(it)
            contextData.putAll(data)
            adobeWrapper.trackAction(action, contextData)
        }
    }

    /**
     * The order of the putAll calls sets precedence: defaults first, then caller data, then
     * page.toMap() over both, and the cast and notification flags last. Those two flags are read
     * when the user lookup emits, not when the page was requested. A null pageName is sent as an
     * empty state name.
     */
    private fun trackPage(account: TrackingAccount, page: AdobePage, data: Map<String, String>) {
        val map = getDefaultContextData(account)
        map.putAll(data)
        map.putAll(page.toMap())
        if (adobeInfoProvider.isCastConnected()) {
            map[CD_CONTENT_CONNECTION] = CHROMECAST_CONNECTION
        }
        if (adobeInfoProvider.isFromNotification()) {
            map[CD_CONTENT_FROM_NOTIFICATION] = "1"
        }
        adobeWrapper.trackState(page.pageName ?: "", map)
    }

    /**
     * A fresh map is built for every tracked event and lifecycle start. Account keys go in first,
     * so the platform, site and mcvid keys and the profile, app and device maps added after them
     * replace any equal keys.
     */
    private fun getDefaultContextData(trackingAccount: TrackingAccount): HashMap<String, String> {
        val data = HashMap<String, String>()

        data.putAll(trackingAccount.toMap())

        // Runs only for signed-in accounts, meaning a non-null userId. The identifier sync repeats
        // on every event, and the test group is added only when it is non-empty.
        if (trackingAccount.userId != null) {
            adobeWrapper.syncIdentifier(trackingAccount.adobeVid)
            adobeInfoProvider.getTestGroup().also {
                if (it.isNotEmpty()) {
                    data[CD_SEGMENT_GROUP_NAME] = it
                }
            }
        }

        val platform = adobeInfoProvider.getApplicationInfo().adobePlatform
        data[CD_CONTENT_PLATFORM] = platform.value
        data[CD_CONTENT_SITE] = VALUE_CONTENT_SITE
        // mcVid is read at this moment, so an event built before getMcvid has emitted carries it
        // empty.
        data[CD_SEGMENT_MCVID] = mcVid

        data.putAll(getProfileContextData(trackingAccount))

        // Installed-app flags are collected only for the MOBILE platform; other platforms omit
        // those four keys.
        if (platform == AdobePlatform.MOBILE) {
            data.putAll(getFreeAppsData())
        }
        data.putAll(getDeviceContextData())
        return data
    }

    /**
     * A profile id above 0 counts as a selected profile. Zero or a negative id fills id, type and
     * trace id with UNDEFINED, so all three keys are present either way.
     */
    private fun getProfileContextData(trackingAccount: TrackingAccount) : Map<String, String> {
        val data = HashMap<String, String>()
        val profileId = adobeInfoProvider.getCurrentProfileId()

        if (profileId > 0) {
            val adobeVid = trackingAccount.adobeVid ?: ""
            data[SEGMENT_PROFILE_ID] = profileId.toString()
            data[SEGMENT_PROFILE_TYPE] = when (adobeInfoProvider.isCurrentProfileRestricted()) {
                true -> RESTRICTED_PROFILE
                false -> NON_RESTRICTED_PROFILE
            }
            // The trace id joins visitor id and profile id with "_". For example, adobeVid "v1"
            // and profile 7 give "v1_7", and a null adobeVid gives "_7".
            data[SEGMENT_PROFILE_TRACE_ID] = "${adobeVid}_$profileId"
        } else {
            data[SEGMENT_PROFILE_ID] = UNDEFINED
            data[SEGMENT_PROFILE_TYPE] = UNDEFINED
            data[SEGMENT_PROFILE_TRACE_ID] = UNDEFINED
        }

        // The profile count is looked up only for signed-in accounts; otherwise it is UNDEFINED.
        // This is independent of the profile id branch above.
        data[SEGMENT_PROFILE_INFO] = when (trackingAccount.userId != null) {
            true -> adobeInfoProvider.getProfilesCount()
            false -> UNDEFINED
        }

        return data
    }

    /**
     * Each key holds the string form of isAppInstalled for one fixed package name. The checks run
     * again every time a MOBILE context map is built.
     */
    private fun getFreeAppsData(): Map<String, String> {
        val freeApps = HashMap<String, String>()
        freeApps[ADOBE_CONTENT_NEWSINSTALLED] = adobeInfoProvider.isAppInstalled(NEWS_PACKAGE).toString()
        freeApps[ADOBE_CONTENT_SPORTINSTALLED] = adobeInfoProvider.isAppInstalled(SPORT_PACKAGE).toString()
        freeApps[ADOBE_CONTENT_WEATHERINSTALLED] = adobeInfoProvider.isAppInstalled(WEATHER_PACKAGE).toString()
        freeApps[ADOBE_CONTENT_TVTIDINSTALLED] = adobeInfoProvider.isAppInstalled(TVTID_PACKAGE).toString()
        return freeApps
    }

    /**
     * Reads application info again, separately from the platform lookup in getDefaultContextData.
     * These five keys are added last and so override any equal keys from the account map.
     */
    private fun getDeviceContextData() : Map<String, String> {
        val data = HashMap<String, String>()
        val info = adobeInfoProvider.getApplicationInfo()
        data[DEVICE_OPERATING_SYSTEM] = info.deviceOS
        data[DEVICE_OPERATING_SYSTEM_VERSION] = info.deviceOSVersion
        data[DEVICE_BRAND] = info.deviceBrand
        data[DEVICE_MODEL] = info.deviceModel
        data[DEVICE_APPLICATION_VERSION] = info.applicationVersion
        return data
    }

    /**
     * The visitor id is fetched first only while mcVid is still empty, so mediaWrapper gets a
     * fetched id rather than the initial empty one. If that fetch or the user lookup fails, media
     * tracking is not started for this call.
     */
    fun startMediaTracking(meta: AdobeMeta, configurationMap: Map<String, Any>) {
        val action = if (mcVid.isEmpty()) {
            adobeWrapper.getMcvid().flatMap {
                mcVid = it
                adobeInfoProvider.getUserForTracking()
            }
        } else adobeInfoProvider.getUserForTracking()
        onResult(action) {
            startMediaTracking(meta, configurationMap, it)
        }
    }

    /**
     * Passes userId and adobeVid as they are, possibly null, together with the platform read when
     * the user lookup emits.
     */
    private fun startMediaTracking(meta: AdobeMeta, configurationMap: Map<String, Any>, trackingAccount: TrackingAccount) {
        val platform = adobeInfoProvider.getApplicationInfo().adobePlatform
        mediaWrapper.startMediaTracking(meta, configurationMap, mcVid, trackingAccount.userId, trackingAccount.adobeVid, platform)
    }

    /**
     * This and the player methods below call mediaWrapper synchronously, without the user lookup
     * or the disposables, so lifecyclePause does not cancel them.
     */
    fun trackMediaBufferingStarted() {
        mediaWrapper.trackBufferingStarted()
    }

    fun trackMediaBufferingFinished() {
        mediaWrapper.trackBufferingFinished()
    }

    fun trackMediaPlay() {
        mediaWrapper.trackPlay()
    }

    fun trackMediaPause() {
        mediaWrapper.trackPause()
    }

    fun trackMediaComplete() {
        mediaWrapper.trackComplete()
    }

    fun trackMediaError(error: Throwable) {
        mediaWrapper.trackError(error)
    }

    fun trackMediaSeekStart() {
        mediaWrapper.trackSeekStart()
    }

    fun trackMediaSeekComplete() {
        mediaWrapper.trackSeekComplete()
    }

    fun trackMediaSubtitlesEnabled() {
        mediaWrapper.trackSubtitlesEnabled()
    }

    fun trackMediaSubtitlesDisabled() {
        mediaWrapper.trackSubtitlesDisabled()
    }

    /**
     * Forwards the quality values to mediaWrapper.updateQoEObject in the same order and units as
     * received.
     */
    fun updateMediaQoEObject(bitrate: Long, startTime: Double, frameRate: Double, droppedFrames: Long) {
        mediaWrapper.updateQoEObject(bitrate,startTime,frameRate, droppedFrames)
    }

    fun updateMediaCurrentPlayhead(time: Double) = mediaWrapper.updateCurrentPlayhead(time)

    fun isMediaTrackerEmpty() = mediaWrapper.isMediaTrackerEmpty()

    fun trackMediaSessionEnd() {
        mediaWrapper.trackSessionEnd()
    }

    fun trackMediaAdBreakStart(title: String, time: Long) {
        mediaWrapper.trackAdBreakStart(title, time)
    }

    fun trackMediaAdBreakComplete() {
        mediaWrapper.trackAdBreakComplete()
    }

    fun trackMediaAdStart(title: String, id: String, duration: Long) {
        mediaWrapper.trackAdStart(title, id, duration)
    }

    fun trackMediaAdComplete() {
        mediaWrapper.trackAdComplete()
    }

    fun trackMediaFullScreenStarted() {
        mediaWrapper.trackFullScreenStarted()
    }

    fun trackMediaFullScreenStopped() {
        mediaWrapper.trackFullScreenStopped()
    }

    fun trackMediaMuteRequested() {
        mediaWrapper.trackMuteRequested()
    }

    fun trackMediaUnMuteRequested() {
        mediaWrapper.trackUnMuteRequested()
    }

    fun setSubtitlesAvailable(isAvailable: Boolean) {
        mediaWrapper.setSubtitlesAvailable(isAvailable)
    }

    fun setSubtitlesEnabled(isEnabled: Boolean) {
        mediaWrapper.setSubtitlesEnabled(isEnabled)
    }

    /**
     * Subscribes immediately and stores the disposable so lifecyclePause can cancel it. The error
     * handler is empty, so a failing Single ends silently with no event and no log. No scheduler
     * is applied here, so the callback runs wherever the Single emits.
     */
    private fun <T : Any> onResult(single: Single<T>, action: (T) -> Unit) {
        disposables.add(single.subscribe({action(it)},{}))
    }

    /**
     * Keys with CD_, SEGMENT_ and DEVICE_ prefixes name entries in the context-data maps; the
     * remaining constants are fixed values or action names. The non-private constants can be used
     * outside the class.
     */
    companion object {
        const val NON_RESTRICTED_PROFILE = "non-restricted"
        const val RESTRICTED_PROFILE = "restricted"
        const val UNDEFINED = "undefined"
        const val CONTINUE_WATCHING_STRUCTURE_TYPE = "continuedeck"
        const val RECOMMENDATION_STRUCTURE_TYPE = "recommendationdeck"

        const val CD_VIDEO_ID = "video.id"
        private const val CD_CONTENT_WOID = "content.woid"
        private const val CD_CONTENT_PLATFORM = "content.platform"
        private const val CD_CONTENT_SITE = "content.site"
        private const val CD_CONTENT_CONNECTION = "content.connection"
        private const val CD_CONTENT_FROM_NOTIFICATION = "content.fromnotification"
        private const val CD_EVENTS_LOGIN_ERROR = "events.loginError"
        private const val CD_EVENTS_ERROR_MESSAGE = "events.errorMessage"
        private const val CD_FORM_NAME = "form.Name"
        private const val CD_SEGMENT_ACTIVE_LOGIN = "segment.activeLogin"
        private const val CD_SEGMENT_GROUP_NAME = "segment.groupname"
        private const val CD_SEGMENT_MCVID = "segment.mcvid"
        private const val CD_SEGMENT_REFERRER_URL = "segment.referrerURL"
        private const val CD_SEARCH_TERM = "search.term"
        private const val CD_EVENTS_SEARCH = "events.search"
        private const val CD_EVENTS_SEARCH_ZERO = "events.search_zero"
        private const val CD_EVENTS_SEARCH_VIDEO_VIEWS = "events.searchVideoViews"
        private const val CD_ACTION_CHROMECAST_CONNECTION = "action.chromecastConnection"
        private const val CD_ACTION_CTA_LABEL = "action.ctaLabel"
        private const val CD_ACTION_CTA_LOCATION = "action.ctaLocation"
        private const val CD_ACTION_CTA_TYPE = "action.ctaType"
        private const val CD_ACTION_EPG_DAY_OFFSET = "action.userInteractionDayOffset"
        private const val CD_ACTION_IMPRESSION_EVENT_LABEL = "action.impressioneventlabel"
        private const val CD_ACTION_OVERLAY_GROUP_NAME = "action.overlaygroupname"
        private const val CD_ACTION_OVERLAY_HEADLINE = "action.overlayheadline"
        private const val CD_OVERLAY_HEADLINE = "action.overlayheadline"
        private const val CD_ACTION_USER_INTERACTION_LABEL = "action.userinteractionlabel"
        private const val CD_ACTION_USER_INTERACTION_DETAIL = "action.userinteractiondetail"
        private const val CD_ACTION_USER_INTERACTION_PROGRAM = "action.userinteractionprogram"

        private const val INFO_BOX_GROUP_NAME = "info-box"
        private const val ACTION_CARD_GROUP_NAME = "EPG: Program info"
        private const val PERMISSION_COMMERCIAL_PROMPT = "permission:commercialprompt"

        /**
         * getProfileContextData fills these keys in both of its branches, so each one appears in
         * every default context map.
         */
        private const val SEGMENT_PROFILE_ID = "segment.profile.profileId"
        private const val SEGMENT_PROFILE_TYPE = "segment.profile.profileType"
        private const val SEGMENT_PROFILE_TRACE_ID = "segment.profile.profileTraceId"
        private const val SEGMENT_PROFILE_INFO = "segment.profile.profileInfo"

        /**
         * Filled from adobeInfoProvider.getApplicationInfo by getDeviceContextData on every event.
         */
        private const val DEVICE_BRAND = "device.brand"
        private const val DEVICE_MODEL = "device.model"
        private const val DEVICE_OPERATING_SYSTEM = "device.operatingsystem"
        private const val DEVICE_OPERATING_SYSTEM_VERSION = "device.operatingsystemversion"
        private const val DEVICE_APPLICATION_VERSION = "device.applicationversion"
        private const val FUNNEL_NAME = "content.funnelName"

        private const val VALUE_CONTENT_SITE = "tv2play"

        private const val CHROMECAST_CONNECTION = "chromecast"

        /**
         * Public profile action labels. trackProfileAction sends whichever label it is given under
         * the userinteraction action.
         */
        const val ACTION_PROFILE_INFO_CONTINUE = "profiles.manageprofiles.createprofile.profileinfo.continue"
        const val ACTION_CREATE_PROFILE_PRIVACY_POLICY = "profiles.manageprofiles.createprofile.privatlivspolitik"
        const val ACTION_CREATE_CHILD_PROFILE_CONSENT = "profiles.manageprofiles.createprofile.consent"
        const val ACTION_CREATE_PROFILE_RESTRICTED_SAVE = "profiles.manageprofiles.createprofile.restricted.save"
        const val ACTION_CREATE_PROFILE_NON_RESTRICTED_SAVE = "profiles.manageprofiles.createprofile.non-restricted.save"
        const val ACTION_CREATE_PROFILE_CANCEL = "profiles.manageprofiles.createprofile.cancel"
        const val ACTION_PROFILE_ONBOARDING_CUSTOMIZE = "profiles.onboarding.tilpas-profiler"
        const val ACTION_PROFILE_ONBOARDING_LATER = "profiles.onboarding.senere"
        const val ACTION_MANAGE_PROFILES_FINISH = "profiles.manageprofiles.finish"
        const val ACTION_MANAGE_PROFILES = "profiles.manageprofiles.manage-profiles"
        const val ACTION_EDIT_PROFILE_START = "profiles.manageprofiles.edit-non-restricted-profile-start"
        const val ACTION_EDIT_RESTRICTED_PROFILE_START = "profiles.manageprofiles.edit-restricted-profile-start"
        const val ACTION_EDIT_NON_RESTRICTED_PROFILE_COMPLETE = "profiles.manageprofiles.edit-non-restricted-profile-complete"
        const val ACTION_EDIT_RESTRICTED_PROFILE_COMPLETE = "profiles.manageprofiles.edit-restricted-profile-complete"
        const val ACTION_CREATE_PROFILE = "profiles.manageprofiles.create-non-restricted-profile"
        const val ACTION_CREATE_RESTRICTED_PROFILE = "profiles.manageprofiles.create-restricted-profile"
        const val ACTION_CHANGE_PROFILE = "profiles.change-profile"
        const val ACTION_DELETE_PROFILE = "profiles.editprofile.delete-non-restricted-profile"
        const val ACTION_DELETE_RESTRICTED_PROFILE = "profiles.editprofile.delete-restricted-profile"
        const val ACTION_CONFIRM_DELETE_NON_RESTRICTED_PROFILE = "profiles.editprofile.confirm-delete-non-restricted-profile"
        const val ACTION_CONFIRM_DELETE_RESTRICTED_PROFILE = "profiles.editprofile.confirm-delete-restricted-profile"
        const val ACTION_CANCEL_DELETE_NON_RESTRICTED_PROFILE = "profiles.editprofile.cancel-delete-non-restricted-profile"
        const val ACTION_CANCEL_DELETE_RESTRICTED_PROFILE = "profiles.editprofile.cancel-delete-restricted-profile"
        const val ACTION_LEAVE_PROFILE = "profiles.exit-profile"
        const val ACTION_NON_RESTRICTED_PROFILE_CREATED = "non-restricted-profile-created"
        const val ACTION_NON_RESTRICTED_PROFILE_EDITED = "non-restricted-profile-edited"
        const val ACTION_RESTRICTED_PROFILE_CREATED = "restricted-profile-created"
        const val ACTION_RESTRICTED_PROFILE_EDITED = "restricted-profile-edited"
        const val ACTION_SAVE_OFFLINE = "Save offline"

        /**
         * Private action names passed as the first argument of adobeWrapper.trackAction.
         */
        private const val ACTION_OVERLAY_DISPLAYED = "Overlay displayed"
        private const val ACTION_IMPRESSION = "impressionEvent"
        private const val ACTION_USER_INTERACTION = "userinteraction"
        private const val ACTION_LEAVE_PROFILE_SUCCESS = "profiles.exit-profile-success"
        private const val ACTION_LEAVE_PROFILE_FAILURE = "profiles.exit-profile-failure"
        private const val ACTION_CTA_CLICKED = "cta clicked"
        private const val ACTION_SEARCH = "Internal search"

        const val ACTION_LOGIN_BUTTON_CLICKED = "tv2.login.login button"
        const val ACTION_LOGIN_SUCCESS = "tv2.login.successful login"
        const val ACTION_LOGIN_FAILED = "tv2.login.failed login"
        private const val ACTION_LOGIN_ERROR = "login error"
        const val ACTION_LOGOUT_BUTTON_CLICKED = "tv2.login.logout button"
        const val ACTION_LOGOUT_SUCCESS = "tv2.login.successful logut"
        const val ACTION_LOGOUT_FAILED = "tv2.login.failed logut"

        private const val TITLE_OVERLAY_HEADLINE = "headline"
        private const val TITLE_PROFILE_ONBOARDING = "Profiler til hele husstanden"

        private const val TITLE_CONTINUE_WATCHING = "Genoptag afspilning"

        /**
         * Keys written by getFreeAppsData, each paired with one of the package constants below.
         */
        private const val ADOBE_CONTENT_NEWSINSTALLED = "content.nyhederInstalled"
        private const val ADOBE_CONTENT_SPORTINSTALLED = "content.sportInstalled"
        private const val ADOBE_CONTENT_TVTIDINSTALLED = "content.tvtidInstalled"
        private const val ADOBE_CONTENT_WEATHERINSTALLED = "content.vejretInstalled"

        private const val NEWS_PACKAGE = "dk.tv2.nyhedscenter"
        private const val SPORT_PACKAGE = "dk.tv2.sport"
        private const val TVTID_PACKAGE = "dk.tv2.tvtid"
        private const val WEATHER_PACKAGE = "dk.tv2.vejr"
    }
}
