/*
 * Drives the screen shown when a video ends. Arguments read from the saved state choose between
 * offering the next episode, showing related titles, or dismissing at once. The chosen content
 * goes into a Compose-observed model and starts a countdown on the computation scheduler, whose
 * ticks are delivered on the UI scheduler. When the countdown completes, the video is closed if
 * related titles exist; otherwise the screen is dismissed. Teaser clicks post the chosen entity
 * with its tracking data, and closing a section records an analytics event before dismissing.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.network.qualifiers.Computation
import dk.tv2.play.network.qualifiers.UI
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.isEmpty
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class VideoEndingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    @UI private val uiScheduler: Scheduler,
    @Computation private val computationScheduler: Scheduler
) : BaseViewModel(errorProvider = errorProvider, adobeService = adobeService) {

    private val _selectedNextEpisode: SingleLiveData<Pair<Entity, IcIdData>> = SingleLiveData()
    private val _selectedRelatedEntity: SingleLiveData<Pair<Entity, IcIdData>> = SingleLiveData()
    private val _dismiss = SingleLiveData<Unit>()
    private val _closeVideo = SingleLiveData<Unit>()

    val selectedNextEpisode: LiveData<Pair<Entity, IcIdData>> = _selectedNextEpisode
    val selectedRelatedEntity: LiveData<Pair<Entity, IcIdData>> = _selectedRelatedEntity
    val dismiss: LiveData<Unit> = _dismiss
    val closeVideo: LiveData<Unit> = _closeVideo

    /**
     * Stays null when init dismisses straight away; otherwise it is set once to a model whose
     * fields the countdown and the UI read.
     */
    var initializedModel: MutableState<InitializedModel?> = mutableStateOf(null)

    /**
     * Starts as an already-disposed instance, so onCleared can dispose it even when no countdown
     * was started.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * These getters read the saved state on every access and fall back to empty values when a key
     * is absent.
     */
    private val relatedEntities: List<Entity>
        get() = savedStateHandle["key.related_entities"] ?: emptyList()

    private val upcomingEpisode: Entity.Vod.Episode
        get() = savedStateHandle["key.next_video"] ?: Entity.Vod.Episode.EMPTY

    private val icIdData: IcIdData
        get() = savedStateHandle["key.icid"] ?: IcIdData()

    private val remainingTimeMs: Long
        get() = savedStateHandle["key.remaining_time"] ?: 0

    init {
        // The next episode wins over related entities; only when both are empty is dismissal
        // posted, and then no timer starts.
        when {
            !upcomingEpisode.isEmpty() -> showNextEpisode(upcomingEpisode)
            relatedEntities.isNotEmpty() -> showRelatedEntities(relatedEntities)
            else -> _dismiss.postValue(Unit)
        }
    }

    fun onCloseUpcomingEpisode() {
        adobeService.trackWatchNextClosed()
        _dismiss.postValue(Unit)
    }

    fun onCloseRelatedEntities() {
        adobeService.trackRecommendedClosed()
        _dismiss.postValue(Unit)
    }

    private fun showNextEpisode(nextEpisode: Entity.Vod.Episode) {
        initializedModel.value = InitializedModel().apply {
            this.nextEpisode = nextEpisode
        }
        // Only this path passes a tick action, so remainingSeconds is updated only for the
        // next-episode view and stays -1 for related titles.
        setRemainingTimer { initializedModel.value?.remainingSeconds = it }
    }

    private fun showRelatedEntities(relatedEntities: List<Entity>) {
        // Cannot throw here, because init calls this only with a non-empty list.
        val firstRelatedEntity = relatedEntities.first()
        initializedModel.value = InitializedModel()
        // When programs are mixed in, only the series among the related entities are shown
        if (relatedEntities.any { it is Entity.Vod.Program }) {
            initializedModel.value?.relatedSeries = relatedEntities.filterIsInstance<Entity.Vod.Series>()
            setRemainingTimer()
            return
        }
        // Otherwise the first entity's type decides which list is filled; when it is neither movie
        // nor series, both lists stay empty but the timer still runs.
        if (firstRelatedEntity is Entity.Vod.Movie) {
            initializedModel.value?.relatedMovies = relatedEntities.map { it as Entity.Vod.Movie }
        } else if (firstRelatedEntity is Entity.Vod.Series) {
            initializedModel.value?.relatedSeries = relatedEntities.map { it as Entity.Vod.Series }
        }
        setRemainingTimer()
    }

    fun onNextEpisodeClicked(nextEpisode: Entity) =
        updateClickedTeaserIcIdData(nextEpisode, 0).let {
            _selectedNextEpisode.postValue(nextEpisode to it)
        }

    fun onRelatedSeriesClicked(
        series: Entity,
        index: Int
    ) = updateClickedTeaserIcIdData(series, index).let {
        _selectedRelatedEntity.postValue(series to it)
    }

    fun onRelatedMovieClicked(
        movie: Entity,
        index: Int
    ) = updateClickedTeaserIcIdData(movie, index).let {
        _selectedRelatedEntity.postValue(movie to it)
    }

    private fun updateClickedTeaserIcIdData(
        entity: Entity,
        index: Int
    ): IcIdData = icIdData.apply {
        // An entity number already present in the saved data is kept; only -1 is replaced by the
        // clicked index. An empty or "page" teaser type becomes the entity's type name in
        // lowercase.
        if (entityNumber == -1) entityNumber = index
        if (teaserType.isEmpty() || teaserType == "page") {
            teaserType = entity.common.type.rawValue.lowercase(Locale.ROOT)
        }
        presentationTitle = entity.common.presentationTitle
    }

    private fun setRemainingTimer(
        tickAction: (Int) -> Unit = {}
    ) {
        // Counts down in whole seconds, for at least three seconds
        val countDown: Long = (remainingTimeMs / ONE_SECOND_IN_MILLIS).coerceAtLeast(3)
        // interval emits 0, 1, 2… starting immediately, and takeUntil lets the matching value
        // through. For 7500 ms, countDown is 7 and the ticks are 7, 6, …, 0 before completion
        // calls setDismissAction. Errors are swallowed, so only normal completion dismisses.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS, computationScheduler)
            .takeUntil { it == countDown }
            .map { countDown - it }
            .observeOn(uiScheduler)
            .subscribe(
                { tickAction(it.toInt()) },
                { },
                { setDismissAction() }
            )
    }

    private fun setDismissAction() {
        // Decided by related entities alone, so a next-episode view also closes the video when
        // related entities were supplied.
        if (relatedEntities.isNotEmpty()) _closeVideo.postValue(Unit) else _dismiss.postValue(Unit)
    }

    override fun onCleared() {
        // Stops the countdown so no tick or completion runs after the view model is cleared.
        disposable.dispose()
    }

    inner class InitializedModel {
        /**
         * -1 means no tick has been received yet.
         */
        var remainingSeconds: Int by mutableIntStateOf(-1)

        var relatedSeries: List<Entity.Vod.Series> by mutableStateOf(listOf())
        var relatedMovies: List<Entity.Vod.Movie> by mutableStateOf(listOf())
        var nextEpisode: Entity.Vod.Episode? by mutableStateOf(null)
    }

    companion object {
        private const val ONE_SECOND_IN_MILLIS = 1000
    }
}
