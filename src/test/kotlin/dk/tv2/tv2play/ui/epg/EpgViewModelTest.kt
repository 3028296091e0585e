/*
 * Checks EpgViewModel over the test backend: the days and channel rows it publishes, the options
 * sheet a tapped programme opens and what its buttons start, and reminders scheduled through
 * WorkManager with the lead time saved in the shared preferences. The default time zones become
 * Copenhagen before anything else is built, and tearDown restores them. The TestWorkManagerImpl
 * runs its work inline and reads its clock from SystemClock uptime, so idling the main looper
 * moves scheduled work towards its time. The view model's ui scheduler is a TestScheduler that the
 * reminder test advances by hand.
 */
package dk.tv2.tv2play.ui.epg

import dk.tv2.tv2play.deliverComposeState
import android.content.Context
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import dk.tv2.play.data.entity.EpgDate
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.configuration.GetConfigurationUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.AllBroadcastsEpgByDateUseCase
import dk.tv2.tv2play.apollo.usecase.epg.EpgDatesUseCase
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.clickText
import dk.tv2.tv2play.epgViewDataMapper
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.details.DetailsActivity
import dk.tv2.tv2play.ui.epg.days.DayViewDataMapper
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType
import dk.tv2.tv2play.ui.epg.options.EpgReminderProvider
import dk.tv2.tv2play.ui.epg.options.EpgReminderStorage
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.ui.player.fullscreen.PlayerActivity
import dk.tv2.tv2play.ui.settings.SettingsViewModel
import dk.tv2.tv2play.utils.storage.ConfigurationStorage
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage
import dk.tv2.tv2play.utils.storage.VideoQualityOptionStorage
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper
import dk.tv2.tv2play.utils.time.PrimeTimeResolver
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The TV guide (job 9), its options sheet (job 10) and its reminders with the lead time from the settings (job 11). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class EpgViewModelTest {

    // a phone in Denmark, where the stand-in lays out its schedule: the guide's today is the schedule's day
    private val zones = TimeZone.getDefault() to DateTimeZone.getDefault()
    /**
     * Fields and init blocks run in declaration order: zones has already saved the old defaults,
     * and the fields below, including the view model, are built after the switch.
     */
    init {
        // Both the JDK default and the Joda-Time default change; tearDown restores each one from
        // zones.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Copenhagen"))
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Copenhagen"))
    }

    private val context = RuntimeEnvironment.getApplication()
    private val backend = standInBackend()
    /**
     * The controller is kept, not only the activity, so tearDown can destroy it; get() gives the
     * activity used for navigation, content and started intents.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val parts = EntityListViewModelParts(
        context, backend.client, AppNavigator().apply { setNavHostController(NavHostController(activity.get())) }
    )

    // the app's one preferences file (AppModule): the reminders and the lead time chosen in the settings
    private val preferences = context.getSharedPreferences("dk.tv2.tv2play", Context.MODE_PRIVATE)
    /**
     * Both stores sit on the same preferences; the same reminderOption instance goes to the
     * settings view model and to EpgReminderProvider, so a lead time chosen in the settings is the
     * one reminders use.
     */
    private val reminders = EpgReminderStorage(preferences)
    private val reminderOption = ReminderOptionStorage(preferences)
    /**
     * Nothing scheduled on this runs until advanceTimeBy, which the reminder test uses for the
     * sheet closing by itself.
     */
    private val ui = TestScheduler()

    // WorkManager as WorkManagerTestInitHelper sets it up: this application's, its bookkeeping done at once, its
    // clock the phone's, which moves on as the main looper idles
    private val boot = System.currentTimeMillis() - SystemClock.uptimeMillis()
    /**
     * The executor and task executor both run inline, and setDelegate installs this instance as
     * the WorkManagerImpl for the process; tearDown removes it with null.
     */
    private val work: WorkManager = TestWorkManagerImpl(
        context, Configuration.Builder().setExecutor { it.run() }.setClock { boot + SystemClock.uptimeMillis() }.build(),
        WorkManagerTaskExecutor { it.run() }
    ).also { WorkManagerImpl.setDelegate(it) }

    /**
     * ProgressUpdateUseCase gets its own TestScheduler, which is never advanced.
     */
    private val viewModel = EpgViewModel(
        EpgDatesUseCase(DateTimeToEpgDateMapper(context.resources)),
        ProgressUpdateUseCase(TestScheduler()),
        AllBroadcastsEpgByDateUseCase(backend.client),
        parts.adobeService,
        EntityUseCase(backend.client),
        DateTimeToEpgDateMapper(context.resources),
        DayViewDataMapper(),
        epgViewDataMapper(reminders),
        IcIdDateFormatter(),
        PrimeTimeResolver(),
        parts.icIdInfoFactory,
        EpgReminderProvider(context, reminders, reminderOption),
        TimeProvider(),
        ui,
        parts.errorProvider, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator,
        parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
    )

    @After
    fun tearDown() {
        // The model is cleared first, then the activity, backend, WorkManager delegate and time
        // zones are released in turn.
        viewModel.onCleared()
        activity.destroy()
        backend.stop()
        WorkManagerImpl.setDelegate(null)
        TimeZone.setDefault(zones.first)
        DateTimeZone.setDefault(zones.second)
        deliverComposeState()
    }

    /**
     * Waits until a model is published, then returns it; each call reads the value again, so it
     * sees the latest model.
     */
    private fun guide() = awaitEquals(true) { viewModel.initializedModel.value != null }
        .let { viewModel.initializedModel.value!! }

    /** The day [offset] days from the one selected now. */
    private fun day(offset: Int): EpgDate = guide().days.let { days -> days[days.indexOfFirst { it.isSelected } + offset].date }

    /**
     * After the click, the guide is awaited until it shows five channel rows, the number of
     * channels the guide lists.
     */
    private fun choose(date: EpgDate) {
        viewModel.onDayClicked(date)
        awaitEquals(5) { guide().broadcasts.size }
    }

    /**
     * The first row's programme with this title; first throws if there is none.
     */
    private fun ch1(title: String): EpgViewData = guide().broadcasts.first().epg.first { it.title == title }

    /**
     * epg.start is in epoch seconds and is turned into a Copenhagen calendar day before it is
     * compared with the EpgDate.
     */
    private fun startsOn(date: EpgDate, epg: EpgViewData) =
        Instant.ofEpochSecond(epg.epg.start.toLong()).atZone(ZoneId.of("Europe/Copenhagen")).toLocalDate() ==
            LocalDate.of(date.year, date.month, date.day)

    /** The next activity that the program starts, once it has. */
    private fun started(): Intent {
        // Polls with peek, then takes the intent with nextStartedActivity, which consumes it, so
        // each call returns a newly started activity.
        awaitEquals(true) { shadowOf(activity.get()).peekNextStartedActivity() != null }
        return shadowOf(activity.get()).nextStartedActivity
    }

    @Test
    fun `the guide shows each channel's programmes of the day chosen`() {
        val today = day(0)
        // The day strip holds 15 days.
        assertEquals(15, guide().days.size)
        // Five rows, in this order, on the opening day.
        assertEquals(listOf("ch-1", "ch-2", "ch-3", "TV2NEWS", "POPUP-1"), guide().broadcasts.map { it.broadcastGuid })
        // Every row has programmes, and each of them starts on the selected day in Copenhagen
        // time.
        assertTrue(guide().broadcasts.all { row -> row.epg.isNotEmpty() && row.epg.all { startsOn(today, it) } })

        val tomorrow = day(1)
        choose(tomorrow)

        // Exactly one day is selected after the click, and it is the one chosen.
        assertEquals(tomorrow, guide().days.single { it.isSelected }.date)
        assertEquals(listOf("ch-1", "ch-2", "ch-3", "TV2NEWS", "POPUP-1"), guide().broadcasts.map { it.broadcastGuid })
        assertTrue(guide().broadcasts.all { row -> row.epg.isNotEmpty() && row.epg.all { startsOn(tomorrow, it) } })
        // Tomorrow's first programme on the first channel.
        assertEquals("Nattevagt", guide().broadcasts.first().epg.first().title)
    }

    @Test
    fun `a programme opens the sheet of its state, whose buttons play it live, play it or show its details`() {
        ShadowChoreographer.setPaused(true) // the airing programme's dot pulses for ever
        // The screen is composed, so taps go through the UI rather than straight to the view
        // model.
        activity.get().setContent { PlayTheme { TvGuideScreen(viewModel) } }
        val (tomorrow, yesterday) = day(1) to day(-1)
        fun tap(title: String): EpgPlayOptionsBottomSheetType? {
            // Any open sheet is closed first, so the returned type comes from this tap alone and
            // is null when no sheet opens.
            viewModel.dismissOptions()
            // frames: the guide composes and lays out what changed (its lazy columns compose their items then)
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS) }
            activity.get().clickText(title)
            return viewModel.optionsInitializedModel.value?.optionsState?.epgPlayOptionsBottomSheetType
        }

        // on air on the first channel: watch live, with or without a catch-up
        val airing = guide().broadcasts.first().epg.first { it.isActive }
        // The expected type depends on whether the airing programme has a VOD.
        assertEquals(
            if (airing.hasVod) EpgPlayOptionsBottomSheetType.ACTIVE_VOD else EpgPlayOptionsBottomSheetType.ACTIVE_NON_VOD,
            tap(airing.title)
        )
        // The sheet of a programme on air shows a progress bar.
        assertTrue(viewModel.optionsInitializedModel.value!!.optionsState.isProgressBarVisible)
        // Playing live starts the player and closes the sheet.
        viewModel.optionsInitializedModel.value!!.onPlayLiveBroadcastClicked()
        assertEquals(PlayerActivity::class.java.name, started().component!!.className)
        assertNull(viewModel.optionsInitializedModel.value)

        // tomorrow: a film to play now, news to be reminded of
        choose(tomorrow)
        // A future film with a VOD opens the VOD sheet; playing it now passes playback info for
        // "mo-1".
        assertEquals(EpgPlayOptionsBottomSheetType.VOD, tap("Sidste tog"))
        viewModel.optionsInitializedModel.value!!.onPlayNowClicked()
        assertEquals("mo-1", started().getParcelableExtra<PlaybackInfo>("key.playback_info")!!.guid)
        // A future programme without a VOD opens the NON_VOD sheet.
        assertEquals(EpgPlayOptionsBottomSheetType.NON_VOD, tap("Aftennyheder"))

        // yesterday: the film again from the catalogue, or its details; past news has no sheet
        choose(yesterday)
        // A past film opens PLAYED_VOD, whose more-info button starts the details screen.
        assertEquals(EpgPlayOptionsBottomSheetType.PLAYED_VOD, tap("Sidste tog"))
        viewModel.optionsInitializedModel.value!!.onMoreInfoClicked()
        assertEquals(DetailsActivity::class.java.name, started().component!!.className)
        // A past programme without a VOD opens no sheet.
        assertNull(tap("Aftennyheder"))
    }

    @Test
    fun `a reminder is scheduled with the lead time chosen in the settings, and cancelled when removed`() {
        // The settings model is given the shared reminderOption, so its selection is stored where
        // EpgReminderProvider reads it; the later check expects a lead time of 15 minutes.
        SettingsViewModel(
            parts.errorProvider, GetConfigurationUseCase(ConfigurationStorage(preferences)), parts.adobeService,
            reminderOption, VideoQualityOptionStorage(preferences), parts.navigator,
        ).initializedModel.value.onReminderOptionSelected(3) // "15 minutter før"
        choose(day(1))
        val news = ch1("Aftennyheder")
        viewModel.onOptionsClicked(EpgPlayOptionsBottomSheetType.NON_VOD, news)
        val sheet = viewModel.optionsInitializedModel.value!!

        sheet.onReminderClicked()

        // The reminder key is the channel guid followed by the start seconds; the stored value is
        // the work id as a UUID string.
        val id = reminders.getReminder("ch-1" + news.epg.start)
        val scheduled = work.getWorkInfoById(java.util.UUID.fromString(id)).get()!!
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        // Due time in milliseconds: start × 1,000 − 900,000, that is, 15 minutes before the start.
        val due = TimeUnit.SECONDS.toMillis(news.epg.start.toLong()) - TimeUnit.MINUTES.toMillis(15)
        // Now plus the initial delay must land within 60 seconds of the due time.
        assertTrue(Math.abs(System.currentTimeMillis() + scheduled.initialDelayMillis - due) < 60_000)
        assertEquals(15, sheet.optionsState.reminderTime)
        // The guide's own item now carries the reminder, read again through ch1.
        assertTrue(ch1("Aftennyheder").hasReminder)
        // the sheet closes by itself two seconds later
        ui.advanceTimeBy(2, TimeUnit.SECONDS)
        // Two seconds on the ui scheduler close the sheet.
        assertNull(viewModel.optionsInitializedModel.value)

        // A fresh item is read, so the reopened sheet sees the reminder, and clicking again
        // removes it.
        viewModel.onOptionsClicked(EpgPlayOptionsBottomSheetType.NON_VOD, ch1("Aftennyheder"))
        assertTrue(viewModel.optionsInitializedModel.value!!.hasReminder)
        viewModel.optionsInitializedModel.value!!.onReminderClicked()

        // The same work id is cancelled, the stored reminder is removed, and the guide drops its
        // flag.
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(java.util.UUID.fromString(id)).get()!!.state)
        assertFalse(reminders.hasReminder("ch-1" + news.epg.start))
        assertFalse(ch1("Aftennyheder").hasReminder)
    }

    @Test
    fun `a reminder's notification comes at its time and opens its channel live`() {
        // the app runs in its default process, the one where WorkManager runs due work
        context.applicationInfo.processName = context.packageName
        choose(day(1))
        val news = ch1("Aftennyheder")
        viewModel.onOptionsClicked(EpgPlayOptionsBottomSheetType.NON_VOD, news)
        viewModel.optionsInitializedModel.value!!.onReminderClicked()
        // The work id of the reminder just scheduled, taken from storage under the same key.
        val id = java.util.UUID.fromString(reminders.getReminder("ch-1" + news.epg.start))

        // Idling the looper for the delay plus one second moves the clock past the due time, so
        // the inline executor runs the worker.
        shadowOf(Looper.getMainLooper()).idleFor(work.getWorkInfoById(id).get()!!.initialDelayMillis + 1000, TimeUnit.MILLISECONDS)

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(id).get()!!.state)
        // single() throws unless exactly one notification is active.
        val posted = context.getSystemService(NotificationManager::class.java)!!.activeNotifications.single().notification
        assertEquals("Aftennyheder", posted.extras.getString(Notification.EXTRA_TITLE))
        // The content intent opens the main activity, carrying the live flag set to true and the
        // channel "ch-1".
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra(EpgReminderProvider.LIVE_NOTIFICATION_ACTION, false))
        assertEquals("ch-1", opens.getStringExtra(EpgReminderProvider.NOTIFICATION_CHANNEL_ID))
    }
}
