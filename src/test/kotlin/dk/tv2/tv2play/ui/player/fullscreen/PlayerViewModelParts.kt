/*
 * Shared construction for the player view model tests. PlayerViewModelParts adds the player's
 * storage, rating, cast, feature flag, volume, controls timer and subtitle pieces to the
 * entity-list parts, all over one context. client() turns a lambda into the GraphQL client: every
 * method called on it, toString and equals included, goes to the lambda with its name and first
 * argument (null when it has none), and the lambda's return value is the call's result.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.castManager
import dk.tv2.tv2play.playerSubtitlesManager
import dk.tv2.tv2play.proxy
import android.content.Context
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.featureflag.FeatureFlagService
import dk.tv2.play.featureflag.network.LoginDataProvider
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage
import dk.tv2.tv2play.utils.storage.RatingStorage
import dk.tv2.tv2play.utils.time.RatingPlaybackTime
import dk.tv2.tv2play.utils.timer.HideControlsTimer
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.lang.reflect.Proxy

/** The app's own parts that the live, the recovery and the VOD player view models are built from, over [client]. */
class PlayerViewModelParts(context: Context, client: ApolloClientWrapper) : EntityListViewModelParts(context, client) {

    val subtitlesManager = playerSubtitlesManager(context)
    val storage = CurrentlyPlayingItemStorage()
    /**
     * Both rating pieces below share this one SharedPreferences file, so what one saves the other
     * reads.
     */
    private val ratingStorage = RatingStorage(context.getSharedPreferences("player-rating-test", Context.MODE_PRIVATE))
    val ratingPlaybackTime = RatingPlaybackTime(ratingStorage)
    val ratingUseCase = RatingUseCase(ratingStorage)
    val castManager = castManager(context)
    val icIdFactory = IcIdFactory(IcIdMenuFactory())
    /**
     * The feature flag service throws on any call, with the method name as the message. The login
     * data provider answers every call with the same string.
     */
    val featureFlagUseCase = FeatureFlagUseCase(
        proxy<FeatureFlagService> { throw UnsupportedOperationException(it) },
        proxy<LoginDataProvider> { "" },
    )
    val volumeSettingsSetter = VolumeSettingsSetter(context)
    /**
     * A TestScheduler moves only when advanced or triggered, and the parts keep no reference to
     * this one, so tests can't move the hide-controls delay through the parts.
     */
    val timer = HideControlsTimer(scheduler = TestScheduler())
    /**
     * The promoter works off the same subtitles manager as the field above.
     */
    val promoter = PlayerControlsPromoter(subtitlesManager)
    val subtitlesStateHolder = SubtitlesStateHolder()
}

/** The app's GraphQL client answering [answer] of the called method's name and its first argument. */
fun client(answer: (String, Any?) -> Any?): ApolloClientWrapper =
    Proxy.newProxyInstance(ApolloClientWrapper::class.java.classLoader, arrayOf(ApolloClientWrapper::class.java)) { _, method, args ->
        answer(method.name, args?.firstOrNull())
    } as ApolloClientWrapper
