/*
 * Shows a details screen in one container, either a single VOD fragment or a series info fragment,
 * chosen from the extras that start writes into the intent. onCreate and onNewIntent both go
 * through openNewFragment, which replaces the container content. The PlayerHolder callbacks for
 * related content instead add fragments on top with back enabled. Playback requests leave this
 * screen by starting PlayerActivity or RadioActivity. On first creation only, the parent task
 * stack may be rebuilt before any fragment is shown.
 */
package dk.tv2.tv2play.ui.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder

import dk.tv2.play.data.entity.Entity
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.databinding.ActivityContainerBinding
import dk.tv2.tv2play.ui.player.fullscreen.PlayerActivity
import dk.tv2.tv2play.ui.player.radio.RadioActivity
import dk.tv2.tv2play.ui.player.vod.program.series.SeriesInfoFragment
import dk.tv2.tv2play.ui.player.vod.single.SingleVodFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.PlayerHolder
import dk.tv2.tv2play.utils.extensions.addFragment
import dk.tv2.tv2play.utils.extensions.replaceFragment
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo

class DetailsActivity :
    Hilt_DetailsActivity<ActivityContainerBinding>(),
    PlayerHolder {

    companion object {

        /**
         * An empty seriesGuid is the signal for openNewFragment to show the single VOD fragment;
         * any non-empty value shows series info.
         */
        fun start(context: Context, guid: String, seriesGuid: String, icIdData: IcIdData) {
            val intent = Intent(context, DetailsActivity::class.java).apply {
                putExtra(KEY_DETAILS_GUID, guid)
                putExtra(KEY_DETAILS_SERIES_GUID, seriesGuid)
                putExtra(KEY_DETAILS_IC_ID, icIdData)
            }
            context.startActivity(intent)
        }

        /**
         * These keys are read back in openNewFragment and must match what start writes.
         */
        private const val KEY_DETAILS_GUID = "key.details_guid"
        private const val KEY_DETAILS_SERIES_GUID = "key.details_series_guid"
        private const val KEY_DETAILS_IC_ID = "key.details_ic_id"
    }

    override fun getViewBinding() = ActivityContainerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the fragment is shown, on first creation only. When a parent activity is declared
        // and this activity is the task root, or Up would need a new task, the parent stack is
        // started so Back and Up have somewhere to go.
        if (savedInstanceState == null) {
            recreateActivityStack()
        }
        // Unlike the stack rebuild, this runs on every creation, including recreation after a
        // configuration change, so the fragment is built from the intent each time.
        openNewFragment(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles a relaunch while this activity already exists, passing the new extras straight
        // to openNewFragment so the container shows the new content.
        openNewFragment(intent = intent)
    }

    private fun openNewFragment(intent: Intent) {
        // Missing extras fall back to defaults: a default IcIdData and empty guid strings, so a
        // bare intent still shows a fragment.
        val icIdData = intent.getParcelableExtra<IcIdData>(KEY_DETAILS_IC_ID) ?: IcIdData()
        val guid = intent.getStringExtra(KEY_DETAILS_GUID).orEmpty()
        val seriesGuid = intent.getStringExtra(KEY_DETAILS_SERIES_GUID).orEmpty()

        // For example, start(context, "abc", "", data) gives an empty seriesGuid and shows
        // SingleVodFragment for "abc", while start(context, "abc", "s1", data) shows
        // SeriesInfoFragment for both ids.
        if (seriesGuid.isEmpty()) {
            replaceFragment(
                SingleVodFragment.newInstance(guid, icIdData),
                R.id.playerContainer,
                "SingleVodFragment.TAG"
            )
        } else {
            replaceFragment(
                SeriesInfoFragment.newInstance(guid, seriesGuid, icIdData, true),
                R.id.playerContainer,
                "SeriesInfoFragment.TAG"
            )
        }
    }

    private fun recreateActivityStack() {
        // NavUtils returns null when no parent activity is declared, and then nothing is started.
        val upIntent: Intent? = NavUtils.getParentActivityIntent(this)
        if (upIntent != null &&
            (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot)
        ) {
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
        }
    }

    override fun playLive(guid: String, icIdData: IcIdData, initiationType: PlayerInitiationType) {
        // Live playback is built from the guid alone; PlayerActivity receives the initiation type
        // and the tracking data.
        startActivity(PlayerActivity.createIntent(this, guid, icIdData, initiationType))
    }

    override fun playVod(entity: Entity, playbackInfo: PlaybackInfo, trackingEnabled: Boolean) {
        startActivity(PlayerActivity.createIntent(this, playbackInfo, trackingEnabled))
    }

    override fun showRelatedSeries(seriesGuid: String, playbackInfo: PlaybackInfo) {
        // The series guid fills both the guid and seriesGuid arguments; this screen goes through
        // addFragment, with back enabled and tracking on, unlike the replaceFragment in openNewFragment.
        addFragment(
            SeriesInfoFragment.newInstance(
                seriesGuid,
                seriesGuid,
                playbackInfo.icIdData,
                trackingEnabled = true,
                isBackEnabled = true
            ),
            R.id.playerContainer,
            "SeriesInfoFragment.TAG"
        )
    }

    override fun showRelatedVod(entity: Entity, playbackInfo: PlaybackInfo) {
        // Movies and programs open the single VOD screen, and series open series info with their
        // guid in both id slots. Any other entity type is ignored.
        when (entity) {
            is Entity.Vod.Movie, is Entity.Vod.Program -> {
                addFragment(
                    SingleVodFragment.newInstance(
                        guid = entity.common.guid,
                        icIdData = playbackInfo.icIdData,
                        isBackEnabled = true
                    ),
                    R.id.playerContainer,
                    "SingleVodFragment.TAG"
                )
            }
            is Entity.Vod.Series -> {
                addFragment(
                    SeriesInfoFragment.newInstance(
                        entity.common.guid,
                        entity.common.guid,
                        playbackInfo.icIdData,
                        true,
                        true
                    ),
                    R.id.playerContainer,
                    "SeriesInfoFragment.TAG"
                )
            }
            else -> Unit
        }
    }

    override fun playMovie(movie: Entity.Vod.Movie, icIdData: IcIdData, trackingEnabled: Boolean) {
        // The movie is converted to PlaybackInfo carrying the given IcIdData, then follows the
        // same PlayerActivity path as playVod.
        val playbackInfo = movie.toPlaybackInfo(icIdData = icIdData)
        startActivity(PlayerActivity.createIntent(this, playbackInfo, trackingEnabled))
    }

    override fun playProgram(
        program: Entity.Vod.Program,
        icIdData: IcIdData,
        trackingEnabled: Boolean
    ) {
        // The program follows the same conversion and launch as playMovie.
        val playbackInfo = program.toPlaybackInfo(icIdData = icIdData)
        startActivity(PlayerActivity.createIntent(this, playbackInfo, trackingEnabled))
    }

    override fun playRadio(guid: String) {
        // Radio uses its own activity through its start helper instead of PlayerActivity.
        RadioActivity.start(this, guid)
    }
}
