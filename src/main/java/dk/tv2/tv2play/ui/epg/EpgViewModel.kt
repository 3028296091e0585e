/*
 * Drives the TV guide screen: it loads a set of days and the broadcasts for the selected day,
 * exposes them as Compose state, and turns clicks into navigation, analytics and reminder changes.
 * At start, init fetches the dates and then the broadcasts for the current date, and only when
 * both arrive does it build a TvGuideInitializedModel. Later day changes clear that model's
 * broadcasts and refill them one channel at a time through loadEpg. The options sheet works in
 * order: onOptionsClicked stores epgOptionsData and builds an EpgPlayOptionsInitializedModel,
 * whose actions then read that data and end by calling dismissOptions.
 */
package dk.tv2.tv2play.ui.epg

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EpgDate
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.network.qualifiers.UI
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.AllBroadcastsEpgByDateUseCase
import dk.tv2.tv2play.apollo.usecase.epg.EpgDatesUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.epg.contentproviderepg.BroadcastEpgViewData
import dk.tv2.tv2play.ui.epg.days.DayViewData
import dk.tv2.tv2play.ui.epg.days.DayViewDataMapper
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetData
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType
import dk.tv2.tv2play.ui.epg.options.EpgReminderData
import dk.tv2.tv2play.ui.epg.options.EpgReminderProvider
import dk.tv2.tv2play.ui.epg.options.compose.EpgPlayOptionsBottomSheetState
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewDataMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getDescriptionBodyText
import dk.tv2.tv2play.utils.extensions.getDescriptionHeaderText
import dk.tv2.tv2play.utils.extensions.getProgressBarVisibility
import dk.tv2.tv2play.utils.extensions.getShowTime
import dk.tv2.tv2play.utils.extensions.isLiveStartingSoon
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper
import dk.tv2.tv2play.utils.time.PrimeTimeResolver
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Constructor arguments kept as private vals are used here, and the rest are only forwarded to
 * BaseEntityListViewModel; adobeService and icIdInfoFactory are both kept and forwarded.
 */
class EpgViewModel @Inject constructor(
    datesUseCase: EpgDatesUseCase,
    private val progressUpdateUseCase: ProgressUpdateUseCase,
    private val epgUseCase: AllBroadcastsEpgByDateUseCase,
    private val adobeService: AdobeService,
    private val entityUseCase: EntityUseCase,
    private val epgDateMapper: DateTimeToEpgDateMapper,
    private val dayMapper: DayViewDataMapper,
    private val programMapper: EpgViewDataMapper,
    private val dateFormatter: IcIdDateFormatter,
    private val primeTimeResolver: PrimeTimeResolver,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val epgReminderProvider: EpgReminderProvider,
    private val timeProvider: TimeProvider,
    @UI private val uiScheduler: Scheduler,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcIdData>
) : BaseEntityListViewModel(
    errorProvider,
    entityExtendedByPathUseCase,
    getPageInfoUseCase,
    adobeService,
    icIdInfoFactory,
    navigator,
    encoder,
    pageTitleProvider,
    uriPathProvider,
    icIdAdapter
) {
    companion object {
        /**
         * Passed to datesUseCase.getDates in init; the number of days returned depends on that use
         * case.
         */
        private const val DEFAULT_DATE_OFFSET = 7
        /**
         * This and the next three labels go into the IcIdData built by the options sheet actions,
         * one label for each action.
         */
        private const val PLAY_NOW = "afspil nu"
        private const val FROM_THE_BEGINNING = "se forfra"
        private const val MORE_INFO = "mere info"
        private const val WATCH_LIVE = "se live"
        private const val STRUCTURE_TYPE = "epgmodal"
        /**
         * Collapsed line count for the description; onDescriptionClicked switches between this and
         * Int.MAX_VALUE.
         */
        private const val DESCRIPTION_BODY_MAX_LINES = 3
        /**
         * Seconds, used with TimeUnit.SECONDS, before the options sheet closes itself after a
         * reminder is added.
         */
        private const val AUTO_CLOSE_DELAY = 2L
    }

    /**
     * Pending auto-close timer; it is disposed when a reminder is removed, when the sheet is
     * dismissed and in onCleared, so a stale timer cannot close a later sheet.
     */
    private var autoCloseTrigger: Disposable? = null
    override val path: String get() = "/tv-guide"
    /**
     * Stays null until the init chain delivers, so the ?. writes in the day and load methods
     * change nothing before then.
     */
    val initializedModel: MutableState<TvGuideInitializedModel?> = mutableStateOf(null)
    /**
     * Set by onOptionsClicked and not reset by dismissOptions; onPlayLiveBroadcastClicked reads it
     * instead of its own optionsData.
     */
    var epgOptionsData: EpgPlayOptionsBottomSheetData? = null
    /**
     * Starts at the mapper's current date and is captured by the analytics labels built with
     * dateFormatter.
     */
    private var selectedDate = epgDateMapper.current()
    /**
     * Backing list for the day strip; filled only by the init result and then replaced in place on
     * each day change.
     */
    private val dates: MutableList<DayViewData> = mutableListOf()

    /**
     * flatMap makes the broadcast request wait for the dates, and it pairs the mapped days with
     * the broadcasts, so either failure leaves initializedModel null.
     */
    init {
        datesUseCase.getDates(DEFAULT_DATE_OFFSET)
            .map { dayMapper.create(it, selectedDate) }
            .flatMap { days ->
                epgUseCase.getBroadcasts(selectedDate.year, selectedDate.month, selectedDate.day)
                    .map { days to it.map { broadcast -> createBroadcastEpgViewData(broadcast) } }
            }
            .onResult {
                // dates gets the same days that seed the model, so later dayMapper.update calls
                // start from them.
                val (days, programs) = it
                dates.addAll(days)
                initializedModel.value = TvGuideInitializedModel(days, programs)
            }
    }

    /**
     * Tracks the fixed "/tv-guide" path on every resume, not only the first.
     */
    override fun onViewResumed() {
        adobeService.trackPageByPath(path)
    }

    override fun onCleared() {
        // Cancels a pending auto-close before the base cleanup runs.
        autoCloseTrigger?.dispose()
        super.onCleared()
    }

    /**
     * Nothing happens when the program has no entityCommon; otherwise the full entity is fetched
     * by guid and opened with autoplay off.
     */
    fun onVodEpgClicked(data: EpgViewData, icIdData: IcIdData) {
        data.epg.entityCommon?.let {
            entityUseCase.getEntityByGuid(it.guid).onResult { entity ->
                entity.apply { common.autoplay = false }
                // For a path other than "/live" the label becomes the formatted selected date and
                // the title and type come from the entity; for "/live" icIdData is passed on
                // unchanged.
                val icIdDataProvider = {
                    if (icIdData.path != "/live") {
                        icIdData.copy(
                            label = dateFormatter.format(selectedDate),
                            presentationTitle = entity.common.presentationTitle,
                            teaserType = entity.common.type.rawValue,
                        )
                    } else {
                        icIdData
                    }
                }
                onTeaserClicked(entity, icIdDataProvider())
            }
        }
    }

    /**
     * Same fetch as onVodEpgClicked but with autoplay on; the title joins provider title and
     * entity title with ">", for example provider title P and entity title T give "P>T".
     */
    fun onVodEpgPlayNowClicked(data: EpgViewData, position: Int) {
        data.epg.entityCommon?.let {
            entityUseCase.getEntityByGuid(it.guid).onResult { entity ->
                entity.apply { common.autoplay = true }
                onTeaserClicked(
                    entity,
                    icIdInfoFactory.getEpgIcIdData(position).copy(
                        label = dateFormatter.format(selectedDate),
                        presentationTitle = IcIdInfoFactory.getContentProviderTitle(data.contentProvider) + ">${entity.common.presentationTitle}",
                        teaserType = entity.common.type.rawValue
                    )
                )
            }
        }
    }

    /**
     * No entity fetch; the click goes straight to onEpgClicked with the content provider, and the
     * teaser type is always BROADCAST.
     */
    fun onActiveEpgClicked(data: EpgViewData, position: Int) {
        onEpgClicked(
            data.contentProvider,
            icIdInfoFactory.getEpgIcIdData(position).copy(
                label = dateFormatter.format(selectedDate),
                presentationTitle = IcIdInfoFactory.getContentProviderTitle(data.contentProvider) + ">${data.title}",
                teaserType = TeaserEntityType.BROADCAST.rawValue
            )
        )
    }

    /**
     * Choosing the day already selected does nothing, so it neither tracks nor reloads.
     */
    fun onDayClicked(date: EpgDate) {
        if (date != selectedDate) {
            // Tracking runs before selectedDate changes, though it only uses the new date.
            trackDaySelected(date)
            selectedDate = date
            // The day list is rebuilt with the new date marked, then copied back into dates in
            // place.
            val updatedList = dayMapper.update(dates, selectedDate)
            dates.clear()
            dates.addAll(updatedList)
            // A copy, so that the state sees a new value each time
            initializedModel.value?.days = dates.toList()
            loadEpg()
        }
    }

    /**
     * Unlike onDayClicked there is no equality check, so choosing the current day reloads it;
     * childPosition must be a valid index into dates, and an empty list makes the call do nothing.
     */
    fun selectDateAtPosition(childPosition: Int) {
        if (dates.isNotEmpty()) {
            val date = dates[childPosition].date
            trackDaySelected(date)
            selectedDate = date
            val updatedList = dayMapper.update(dates, selectedDate)
            dates.clear()
            dates.addAll(updatedList)
            initializedModel.value?.days = dates.toList()
            loadEpg()
        }
    }

    /**
     * The date default is read at call time; stopUseCases runs before the broadcasts are emptied
     * and the new load starts.
     */
    private fun loadEpg(date: EpgDate = selectedDate) {
        stopUseCases()
        initializedModel.value?.broadcasts = emptyList()
        // The guid list is flattened, and concatMap asks for each channel only after the previous
        // one completes, so channels are appended in guid order.
        epgUseCase.getBroadcastsGuids().toObservable()
            .flatMapIterable { it }
            .concatMap { guid ->
                epgUseCase.getBroadcastWithEpgs(guid, date.year, date.month, date.day)
                    .toObservable()
            }
            .map { createBroadcastEpgViewData(it) }.onResult {
                // Each channel is appended as it arrives, so the guide fills row by row instead of
                // waiting for all of them.
                initializedModel.value?.addBroadcast(it)
            }
    }

    /**
     * Maps the broadcast's programs and stores the index primeTimeResolver picks among them, next
     * to the guid and logo.
     */
    private fun createBroadcastEpgViewData(broadcast: Entity.Broadcast): BroadcastEpgViewData {
        val programs = programMapper.create(broadcast)
        val selectedEpgIndex = primeTimeResolver.findSelectedEpgIndex(programs)
        return BroadcastEpgViewData(
            broadcast.common.guid,
            broadcast.contentProviderLogo,
            programs,
            selectedEpgIndex
        )
    }

    /**
     * Position is whole days from the start of today, using DateTime.now rather than timeProvider;
     * for example tomorrow gives 1 and yesterday gives -1. The local selectedDate hides the field
     * of that name.
     */
    private fun trackDaySelected(newDate: EpgDate) {
        val today = DateTime.now().withTimeAtStartOfDay()
        val selectedDate = epgDateMapper.map(newDate)
        val selectedDatePosition = Days.daysBetween(today, selectedDate).days
        adobeService.trackEpgDatePickerClicked(selectedDatePosition)
    }

    /**
     * The title falls back to the row title when the program's presentationTitle is empty.
     */
    fun onOptionsClicked(sheetType: EpgPlayOptionsBottomSheetType, data: EpgViewData) {
        val title =
            if (data.epg.presentationTitle.isEmpty()) data.title else data.epg.presentationTitle
        // The reminder id joins the provider and the start value as text, for example provider "A"
        // and start "123" give "A123", so the same start on two providers gives two ids.
        val reminderData = EpgReminderData(
            data.contentProvider + data.epg.start,
            title,
            data.time,
            data.contentProvider,
            data.teaserWatermark,
            data.epg.start.toLong(),
        )
        epgOptionsData = EpgPlayOptionsBottomSheetData(sheetType, data, reminderData)
        shouldShowOptionsBottomSheet = true
        // The !! reads the value assigned two lines above; the flag is set before the model is
        // built.
        createEpgPlayOptionsInitializedModel(epgOptionsData!!)
    }

    /**
     * Cancels the timer, hides the sheet and drops its model, so the next onOptionsClicked builds
     * a fresh one.
     */
    fun dismissOptions() {
        autoCloseTrigger?.dispose()
        shouldShowOptionsBottomSheet = false
        optionsInitializedModel.value = null
    }

    var shouldShowOptionsBottomSheet: Boolean by mutableStateOf(false)
    val optionsInitializedModel: MutableState<EpgPlayOptionsInitializedModel?> = mutableStateOf(null)

    /**
     * Inner, so its actions use the outer view model's state, navigation and services;
     * optionsState holds the sheet's UI state, which the reminder actions update.
     */
    inner class EpgPlayOptionsInitializedModel(private val optionsData: EpgPlayOptionsBottomSheetData, val optionsState: EpgPlayOptionsBottomSheetState) {

        // Compose state, so toggling it redraws the description.
        var descriptionBodyMaxLines by mutableIntStateOf(DESCRIPTION_BODY_MAX_LINES)

        // Starts from the state computed when the sheet was built and then follows addReminder and
        // removeReminder.
        var hasReminder: Boolean by mutableStateOf(optionsState.hasReminder)

        // Does nothing when epgOptionsData is null; the sheet closes only after onEpgClicked has
        // been called.
        fun onPlayLiveBroadcastClicked() {
            epgOptionsData?.let { options ->
                onEpgClicked(
                    options.epgViewData.contentProvider,
                    IcIdData(
                        path = "/live",
                        structureType = STRUCTURE_TYPE,
                        label = WATCH_LIVE,
                        teaserType = options.epgViewData.epg.type.rawValue,
                        presentationTitle = IcIdInfoFactory.getContentProviderTitle(options.epgViewData.contentProvider) + ">${options.epgViewData.epg.title}"
                    ),
                )
                dismissOptions()
            }
        }

        // Removing sets the reminder time to -1 and cancels the auto-close; adding reads the
        // stored time back and starts the auto-close timer.
        fun onReminderClicked() {
            if (hasReminder) {
                removeReminder()
                optionsState.setReminderState(false)
                optionsState.setReminderTimeState(-1)
                autoCloseTrigger?.dispose()
            } else {
                addReminder()
                optionsState.setReminderState(true)
                optionsState.setReminderTimeState(epgReminderProvider.getEpgReminderTime(optionsData.epgReminderData.programId))
                setAutoCloseDelay()
            }
            // Passes a copy of the row with the new flag to the guide, which swaps it in by
            // matching on the epg value.
            initializedModel.value?.updateReminderChanges(
                optionsData.epgViewData.copy(hasReminder = hasReminder)
            )
        }

        fun onDescriptionClicked() {
            descriptionBodyMaxLines = if (descriptionBodyMaxLines == DESCRIPTION_BODY_MAX_LINES) Int.MAX_VALUE else DESCRIPTION_BODY_MAX_LINES
        }

        // dismissOptions runs right after the entity fetch starts, so the sheet closes before the
        // entity arrives.
        fun onPlayNowClicked() {
            onPlayVodClicked(
                IcIdData(
                    path = "/live",
                    structureType = STRUCTURE_TYPE,
                    label = PLAY_NOW,
                    teaserType = optionsData.epgViewData.epg.type.rawValue,
                    presentationTitle = IcIdInfoFactory.getContentProviderTitle(optionsData.epgViewData.contentProvider) + ">${optionsData.epgViewData.epg.title}"
                ),
                PlayerInitiationType.EPG_WATCH_NOW,
            )
            dismissOptions()
        }

        // Same as onPlayNowClicked, but with the start-over label and initiation type.
        fun onFromBeginningClicked() {
            onPlayVodClicked(
                IcIdData(
                    path = "/live",
                    structureType = STRUCTURE_TYPE,
                    label = FROM_THE_BEGINNING,
                    teaserType = optionsData.epgViewData.epg.type.rawValue,
                    presentationTitle = IcIdInfoFactory.getContentProviderTitle(optionsData.epgViewData.contentProvider) + ">${optionsData.epgViewData.epg.title}"
                ),
                PlayerInitiationType.EPG_START_OVER
            )
            dismissOptions()
        }

        // The sheet is dismissed right after the fetch starts; with no entityCommon it only
        // closes.
        fun onMoreInfoClicked() {
            val icIdData = IcIdData(
                path = "/live",
                structureType = STRUCTURE_TYPE,
                label = MORE_INFO,
                teaserType = optionsData.epgViewData.epg.type.rawValue,
                presentationTitle = IcIdInfoFactory.getContentProviderTitle(optionsData.epgViewData.contentProvider) + ">${optionsData.epgViewData.epg.title}"
            )
            optionsData.epgViewData.epg.entityCommon?.let {
                entityUseCase.getEntityByGuid(it.guid).onResult { entity ->
                    val icIdDataProvider = {
                        if (icIdData.path != "/live") {
                            icIdData.copy(
                                label = dateFormatter.format(selectedDate),
                                presentationTitle = entity.common.presentationTitle,
                                teaserType = entity.common.type.rawValue,
                            )
                        } else {
                            icIdData
                        }
                    }
                    entity.apply { common.autoplay = false }
                    onTeaserClicked(entity, icIdDataProvider())
                }
            }
            dismissOptions()
        }

        // Because autoplay is set to true just before, the first toPlaybackInfo argument evaluates
        // to false for every entity here.
        private fun onPlayVodClicked(icIdData: IcIdData, playerInitiationType: PlayerInitiationType) {
            optionsData.epgViewData.epg.entityCommon?.let {
                entityUseCase.getEntityByGuid(it.guid).onResult { entity ->
                    entity.apply { common.autoplay = true }
                    openVodDetails(
                        entity,
                        entity.toPlaybackInfo(
                            entity is Entity.Vod.Episode && !entity.common.autoplay,
                            getVodIcIdData(icIdData),
                            playerInitiationType
                        ),
                        trackingEnabled = true,
                    )
                }
            }
        }

        // hasReminder becomes true whatever the provider returns; the add is always tracked, and
        // success only when the provider reports the reminder as set.
        private fun addReminder() {
            val isReminderSet = epgReminderProvider.addReminder(
                optionsData.epgReminderData.programId,
                optionsData.epgReminderData.programTitle,
                optionsData.epgReminderData.contentProvider,
                optionsData.epgReminderData.programStartTime,
            )
            hasReminder = true
            // adobe
            adobeService.trackAddReminder(optionsData.epgReminderData.programTitle)
            if (isReminderSet) {
                adobeService.trackAddReminderSuccessful(optionsData.epgReminderData.programTitle)
            }
        }

        // Clears the local flag right after removal and tracks it; the provider's result is not
        // checked.
        private fun removeReminder() {
            epgReminderProvider.removeReminder(optionsData.epgReminderData.programId)
            hasReminder = false
            // adobe
            adobeService.trackRemoveReminder(optionsData.epgReminderData.programTitle)
        }
    }

    /**
     * Each list is replaced, never changed in place, so Compose sees a new value on every update.
     */
    inner class TvGuideInitializedModel(dayList: List<DayViewData>, broadcastList: List<BroadcastEpgViewData>) {
        var days: List<DayViewData> by mutableStateOf(dayList)
        var broadcasts: List<BroadcastEpgViewData> by mutableStateOf(broadcastList)

        init {
            // Every progress emission remaps the programs of all loaded broadcasts through
            // programMapper.update.
            progressUpdateUseCase.observeProgress().onResult {
                broadcasts = broadcasts.map { broadcast ->
                    broadcast.copy(epg = programMapper.update(broadcast.epg))
                }
            }
        }

        /**
         * Replaces every program whose epg equals the given one in any broadcast, and keeps all
         * others as they are.
         */
        fun updateReminderChanges(epgViewData: EpgViewData) {
            broadcasts = broadcasts.map { broadcast ->
                val programs = broadcast.epg.map {
                    if (it.epg == epgViewData.epg) epgViewData else it
                }
                broadcast.copy(epg = programs)
            }
        }

        /**
         * add(size, …) appends to the end of a new copy, so the state gets a new list.
         */
        fun addBroadcast(broadcast: BroadcastEpgViewData) {
            broadcasts = broadcasts.toMutableList().apply { add(size, broadcast) }
        }
    }

    private fun setAutoCloseDelay() {
        // The empty Completable only waits out the delay on the UI scheduler, then closes the
        // sheet.
        autoCloseTrigger = Completable.complete().delay(AUTO_CLOSE_DELAY, TimeUnit.SECONDS, uiScheduler)
            .subscribeOn(uiScheduler)
            .subscribe { dismissOptions() }
    }

    /**
     * Progress is taken as a percentage, for example 45 gives 0.45f; header and body show only
     * when their text is not empty, and the reminder state is read fresh from the provider.
     */
    private fun createEpgPlayOptionsInitializedModel(optionsData: EpgPlayOptionsBottomSheetData) {
        optionsInitializedModel.value = EpgPlayOptionsInitializedModel(
            optionsData,
            EpgPlayOptionsBottomSheetState(
                title = optionsData.epgViewData.title,
                contentProviderLogoUrl = optionsData.epgReminderData.contentProviderLogo,
                showTime = optionsData.getShowTime(timeProvider),
                programProgress = optionsData.epgViewData.progress.toFloat() / 100,
                isProgressBarVisible = optionsData.getProgressBarVisibility(),
                isDescriptionHeaderVisible = optionsData.getDescriptionHeaderText().isNotEmpty(),
                isDescriptionBodyVisible = optionsData.getDescriptionBodyText().isNotEmpty(),
                descriptionHeaderText = optionsData.getDescriptionHeaderText(),
                descriptionBodyText = optionsData.getDescriptionBodyText(),
                epgPlayOptionsBottomSheetType = optionsData.type,
                hasReminder = epgReminderProvider.hasReminder(optionsData.epgReminderData.programId),
                reminderTime = epgReminderProvider.getEpgReminderTime(optionsData.epgReminderData.programId),
                isStartingSoon = optionsData.isLiveStartingSoon()
            )
        )
    }
}
