/*
 * Drives a radio playback screen. On creation it reads a channel guid and package name from saved
 * state, points the radio's notification component at RadioNotificationClickReceiver, and loads
 * the channel image and mapped EPG together. When both arrive it builds a RadioInitializedModel,
 * publishes it in initializedModel, and wires it to the radio as a PlayerListener and to volume
 * notifications. The model holds Compose state for volume, programs, playing status and
 * onboarding, and forwards user actions to the radio. Lifecycle calls attach and detach the model;
 * teardown stops and unbinds the radio, and onCleared releases it.
 */
package dk.tv2.tv2play.ui.player.radio

import android.content.ComponentName

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.compose.radio.Radio
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.BroadcastTodayEpgUseCase
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewDataMapper
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getImageUrl
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class RadioPlayerViewModel @Inject constructor(
    private val radio: Radio,
    private val radioVolumeNotifier: RadioVolumeNotifier,
    private val entityUseCase: EntityUseCase,
    private val epgUseCase: BroadcastTodayEpgUseCase,
    private val programMapper: EpgViewDataMapper,
    private val progressUpdateUseCase: ProgressUpdateUseCase,
    private val onboardingUseCase: OnboardingUseCase,
    private val volumeSettingsSetter: VolumeSettingsSetter,
    savedStateHandle: SavedStateHandle,
    adobeService: AdobeService,
    errorProvider: ErrorProvider,
) : BaseViewModel(errorProvider, adobeService), RadioVolumeListener {

    private val _closeScreen = SingleLiveData<Unit>()
    val closeScreen: LiveData<Unit> = _closeScreen
    val initializedModel: MutableState<RadioInitializedModel?> = mutableStateOf(null)

    init {
        // A missing key falls back to an empty string and is passed on unchanged rather than
        // failing here.
        val radioGuid = savedStateHandle.get<String>("key.radio_guid") ?: ""
        val packageNameRadio = savedStateHandle.get<String>("key.radio_package_name") ?: ""
        // Registered before the model exists, so early volume events reach onVolumeChanged and are
        // dropped there.
        radioVolumeNotifier.addListener(this)
        initRadio(radioGuid, packageNameRadio)
        adobeService.trackPageByPath("/radio")
    }

    private fun initRadio(channelGuid: String, packageName: String) {
        radio.setComponentName(
            componentName = ComponentName(
                packageName,
                RadioNotificationClickReceiver::class.java.name,
            ),
        )
        // zip emits only after both sources succeed, and fails if either fails, so no model is
        // built without both the image and the programs.
        val result = Single.zip(
            entityUseCase.getEntityByGuid(guid = channelGuid)
                .map { entity -> entity.getImageUrl() },
            epgUseCase.getEpgs(guid = channelGuid)
                .map { epgList -> programMapper.create(broadcast = epgList) },
            { image, programList ->
                image to programList
            },
        )
        onResult(result) { (imageUrl, epgList) ->
            val request = OvpRequest(channelGuid)
            // An empty mapped EPG list yields an empty logo.
            val contentProviderLogo = epgList.firstOrNull()?.teaserWatermark ?: ""
            val model = RadioInitializedModel(
                radioImageUrl = imageUrl,
                radioList = epgList,
                contentProviderLogo = contentProviderLogo,
                request = request,
            )
            // The model's init has already run at this point, so playback may have started before
            // it is published or registered as a listener.
            initializedModel.value = model
            // The notifier gets the setter before the radio receives it as its controls.
            radioVolumeNotifier.setVolumeSetter(volumeSettingsSetter)
            radio.setControls(radioVolumeNotifier).addListener(model)
        }
    }

    override fun onVolumeChanged(newVolume: Int) {
        // Ignored while no model is published; the integer level becomes the slider value, for
        // example 50 becomes 50f.
        initializedModel.value?.changeVolume(newVolume.toFloat())
    }

    fun onRadioError(error: Throwable) {
        handleError(error = error)
    }

    fun onResume() {
        initializedModel.value?.let(radio::addListener)
    }

    fun onPause() {
        initializedModel.value?.let(radio::removeListener)
    }

    /**
     * Stops and unbinds the radio but leaves it alive; release happens only in onCleared.
     */
    fun onDestroyView() {
        radio.stop()
        radio.unbind()
        radioVolumeNotifier.removeListener(this)
        initializedModel.value?.let(radio::removeListener)
    }

    override fun onCleared() {
        super.onCleared()
        radio.release()
    }

    /**
     * Inner so it can use the radio, the use cases, onResult and _closeScreen of the enclosing
     * view model.
     */
    inner class RadioInitializedModel(
        radioImageUrl: String,
        radioList: List<EpgViewData>,
        val contentProviderLogo: String,
        val request: OvpRequest,
    ) : PlayerListener {
        var volumeProgress: Float by mutableFloatStateOf(DEFAULT_VOLUME)
        var epgList: List<EpgViewData> by mutableStateOf(radioList)
        var imageUrl: String by mutableStateOf(radioImageUrl)
        /**
         * Starts from the radio's real state, which matters when the radio is already playing.
         */
        var isPlaying: Boolean by mutableStateOf(radio.isPlaying())
        var shouldShowOnboarding: Boolean by mutableStateOf(false)

        init {
            initProgressUpdate()
            checkOnboarding()
            // Starts playback only if nothing is playing, so an already running stream is not
            // restarted.
            if (!radio.isPlaying()) {
                onPlayRequested()
            }
        }

        private fun initProgressUpdate() {
            val progress = progressUpdateUseCase
                .observeProgress()
                .map { programMapper.update(programs = epgList) }
            onResult(progress) { epgViewDataList ->
                epgList = epgViewDataList
            }
        }

        private fun checkOnboarding() {
            // The answer can arrive while this model is still being built, before it is
            // published in initializedModel, so the flag is set on this model itself.
            onResult(onboardingUseCase.isRadioSeen()) { seen ->
                shouldShowOnboarding = !seen
            }
        }

        fun onStopClicked() {
            onStopRequested()
        }

        private fun onStopRequested() {
            radio.stop()
            isPlaying = false
        }

        fun onCloseClicked() {
            _closeScreen.postValue(Unit)
        }

        private fun onPlayRequested() {
            // isPlaying is set true at once; the callback passed to start resets it to false
            // later.
            radio.start(request) { isPlaying = false }
            isPlaying = true
        }

        fun onPlayButtonClicked() {
            if (isPlaying) onStopClicked()
            else onPlayRequested()
        }

        fun onOnboardingRadioDismissed() {
            // The flag is cleared locally without waiting for the save to complete.
            onComplete(onboardingUseCase.setRadioSeen(seen = true))
            shouldShowOnboarding = false
        }

        fun onMuteClicked() {
            // Toggles between silence and the default, so a level of 70 that is muted comes back
            // as 33, not 70.
            volumeProgress = if (volumeProgress == 0f) DEFAULT_VOLUME else 0f
            updateVolume(volume = volumeProgress)
        }

        private fun updateVolume(volume: Float) {
            // toInt truncates, so 33.9 is sent as 33.
            volumeSettingsSetter.setNewVolume(volume.toInt())
        }

        fun changeVolume(volume: Float) {
            volumeProgress = volume
            updateVolume(volume = volumeProgress)
        }

        fun getCurrentProgramTitle(): String {
            // Picks the first active program; the result is an empty string when none is active or
            // the list is empty.
            return epgList.firstOrNull { it.isActive }?.title ?: ""
        }

        fun getCurrentProgramTime(): String {
            return epgList.firstOrNull { it.isActive }?.time ?: ""
        }

        override fun onPlaybackError(error: PlayerErrorException) {
            onRadioError(error)
            // Stops the radio after reporting the error, so the screen shows a stopped state.
            onStopRequested()
            isPlaying = false
        }

        override fun onPlayerIdle() {
            isPlaying = false
        }

        override fun onVideoCompleted() {
            isPlaying = false
        }
    }

    companion object {
        private const val DEFAULT_VOLUME = 33f
    }
}
