/*
 * Works out which program and which preroll are current on a live channel, using the tracking
 * entries loaded for the meta's channel, and turns them into program or ad Meta for heartbeat
 * reporting. onNewMeta drops old data, so onNewData has to follow it before loadCurrent can pick
 * entries. loadCurrent refreshes the current values. gotNewProgram and gotNewAd compare them
 * against snapshots, and resetNewCurrent and resetNewAd update those snapshots. The started and
 * stopped callbacks set flags so that canTrack and canTrackAd report only when tracking is not
 * already running.
 */
package dk.tv2.player.adobe.heartbeat.detailtrack

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.apollo.data.DetailedAdobe
import dk.tv2.player.core.apollo.data.DetailedAdobeTracking
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.utils.extension.active
import dk.tv2.player.core.utils.extension.currentPreroll
import dk.tv2.player.core.utils.extension.isCurrent
import dk.tv2.player.core.utils.extension.isNextActive
import dk.tv2.player.core.utils.extension.isStartingIn5minutes
import dk.tv2.player.core.utils.time.CurrentTimeProvider
import dk.tv2.player.core.utils.time.DefaultTimeConverter
import dk.tv2.player.core.utils.time.TimeConverter
import dk.tv2.player.core.utils.time.TimeProvider

class LiveSegmentState(
    private val timeProvider: CurrentTimeProvider = TimeProvider(),
    private val timeConverter: TimeConverter = DefaultTimeConverter()
) : SegmentState {
    /**
     * Snapshots taken by resetNewCurrent and resetNewAd, which gotNewProgram and gotNewAd compare
     * by id.
     */
    private var lastCurrentProgram = DetailedAdobe.empty()
    private var lastCurrentPreroll = DetailedAdobe.empty()
    private var currentProgram = DetailedAdobe.empty()
    private var currentPreroll = DetailedAdobe.empty()
    private var meta = Meta.empty()
    /**
     * Null until onNewData runs. onNewMeta and clear set it back to null.
     */
    private var data: List<DetailedAdobeTracking>? = null
    /**
     * Result of the last loadCurrent. It is reused when no entry is active but the next one starts
     * within five minutes.
     */
    private var latestActiveData: DetailedAdobeTracking? = null
    private var isTracking: Boolean = false
    private var isTrackingAd: Boolean = false
    private var isTrackingAdBreak: Boolean = false
    /**
     * When set, it overrides meta.initiationType in getDetailedMeta. onNewMeta clears it, but
     * clear does not.
     */
    private var currentInitiationType: PlayerInitiationType? = null

    override fun onNewMeta(info: Meta) {
        currentInitiationType = null
        data = null
        meta = info
    }

    override fun onNewData(trackingData: List<DetailedAdobeTracking>) {
        data = trackingData
    }

    override fun loadCurrent() {
        latestActiveData = getActiveTrackingData()
        // A null program or preroll leaves the current value as it was; see setCurrent.
        setCurrent(
            latestActiveData?.program,
            latestActiveData?.currentPreroll(timeProvider)
        )
    }

    // Keeps the previous data when the next entry starts within five minutes, otherwise falls back to the meta.
    private fun getActiveTrackingData(): DetailedAdobeTracking? {
        return data?.active(timeProvider) ?: let {
            // When data is null the safe-call chain yields null, which is not true, so the
            // fallback built from the meta is used.
            if (data?.isNextActive(timeProvider)?.isStartingIn5minutes(timeProvider) == true) {
                latestActiveData
            } else {
                createFallbackData()
            }
        }
    }

    /**
     * Built only from the meta, with zero timestamps and an empty list, so without loaded data the
     * channel itself is reported as the program.
     */
    private fun createFallbackData() = DetailedAdobeTracking(
        0L,
        0L,
        DetailedAdobe(
            meta.id,
            meta.title,
            meta.duration,
            meta.channelGuid,
            meta.id,
            false,
            0L,
            0L,
            0L
        ),
        emptyList()
    )

    private fun setCurrent(program: DetailedAdobe?, preroll: DetailedAdobe?) {
        // A new preroll replaces the current one only while it is current. Otherwise the earlier
        // preroll stays, and canTrackAd and isAdActive still check it against the time.
        preroll?.let { currentPreroll = if (it.isCurrent(timeProvider)) preroll else currentPreroll }
        program?.let { currentProgram = program }
    }

    /**
     * Keeps the meta, the last-seen snapshots, latestActiveData and the initiation type, and
     * resets only data, the current values and the tracking flags.
     */
    override fun clear() {
        data = null
        currentPreroll = DetailedAdobe.empty()
        currentProgram = DetailedAdobe.empty()
        isTracking = false
        isTrackingAd = false
        isTrackingAdBreak = false
    }

    override fun isDataEmpty() = data.isNullOrEmpty()

    /**
     * isTracking blocks a second start until onTrackingStopped is called.
     */
    override fun canTrack(): Boolean = !currentProgram.isEmpty() && !isTracking

    /**
     * The preroll must be current at this moment, not just loaded.
     */
    override fun canTrackAd(): Boolean = !currentPreroll.isEmpty() && currentPreroll.isCurrent(timeProvider) && !isTrackingAd

    override fun isTrackingAdBreak(): Boolean = isTrackingAdBreak

    override fun isTrackingAd(): Boolean = isTrackingAd

    override fun onTrackingStarted() {
        isTracking = true
    }

    override fun onTrackingAdStarted() {
        isTrackingAd = true
    }

    override fun onTrackingAdBreakStarted() {
        isTrackingAdBreak = true
    }

    override fun onTrackingStopped() {
        isTracking = false
    }

    override fun onTrackingAdStopped() {
        isTrackingAd = false
    }

    override fun onTrackingAdBreakStopped() {
        isTrackingAdBreak = false
    }

    /**
     * Compares ids only, so two entries with the same id count as the same program.
     */
    override fun gotNewProgram(): Boolean = currentProgram.id != lastCurrentProgram.id

    override fun gotNewAd(): Boolean = currentPreroll.id != lastCurrentPreroll.id

    override fun isAdActive(): Boolean = currentPreroll.isCurrent(timeProvider)

    override fun resetNewCurrent() {
        lastCurrentProgram = currentProgram
    }

    override fun setAutoNextLinearInitiationType() {
        currentInitiationType = PlayerInitiationType.AUTO_NEXT_LINEAR
    }

    override fun resetNewAd() {
        lastCurrentPreroll = currentPreroll
    }

    override val guid: String get() = meta.channelGuid

    /**
     * Overlays the current program onto the channel meta. Duration and epg start and stop are
     * converted from milliseconds to seconds, and epg stays null if the meta has none.
     */
    override fun getDetailedMeta(): Meta {
        return if (!currentProgram.isEmpty()) {
            meta.copy(
                id = currentProgram.id ?: meta.id,
                title = currentProgram.title,
                duration = timeConverter.millisecondsToSeconds(currentProgram.duration),
                contentProviderTitle = currentProgram.station,
                initiationType = currentInitiationType ?: meta.initiationType,
                epg = meta.epg?.copy(
                    start = timeConverter.millisecondsToSeconds(currentProgram.start).toInt(),
                    stop = timeConverter.millisecondsToSeconds(currentProgram.stop).toInt()
                ),
                isAd = false
            )
        } else {
            meta
        }
    }

    /**
     * Applies the same overlay for the preroll, but keeps epg and initiation type from the meta
     * and marks the result as an ad.
     */
    override fun getDetailedAdMeta(): Meta {
        return if (!currentPreroll.isEmpty()) {
            meta.copy(
                id = currentPreroll.id ?: meta.id,
                title = currentPreroll.title,
                duration = timeConverter.millisecondsToSeconds(currentPreroll.duration),
                contentProviderTitle = currentPreroll.station,
                isAd = true
            )
        } else {
            meta
        }
    }
}
