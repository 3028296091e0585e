/*
 * Loads the live broadcasts as soon as the view model is created, orders them, maps each to
 * ShortEpgData and exposes the result through the Compose state initializedModel. The popup flag
 * and the playing guid are read from savedStateHandle. The inner model holds the list, the
 * selected guid and a popup title. Its callbacks send one-shot events through SingleLiveData: the
 * clicked guid, a dismiss, or a player close. When the popup flag is set, the title of the playing
 * programme is copied into the model after each non-empty load.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.adobe.provider.AdobePageProvider
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory.Companion.putLiveContentProviderInPath
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

class BroadcastSelectorViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    private val broadcastsUseCase: LiveBroadcastsUseCase,
    private val icIdFactory: IcIdFactory,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val adobePageProvider: AdobePageProvider,
    private val shortEpgMapper: ShortEpgMapper
) : BaseViewModel(errorProvider, adobeService) {

    /**
     * Posted when a load returns no broadcasts, or when close is pressed without the popup flag.
     */
    private val _dismiss = SingleLiveData<Unit>()
    /**
     * Carries the guid of the broadcast the user clicked.
     */
    private val _selectedBroadcast = SingleLiveData<String>()
    /**
     * Posted only by onCloseClicked, and only when the popup flag is set.
     */
    private val _closePlayer = SingleLiveData<Unit>()

    val dismiss: LiveData<Unit> = _dismiss
    val selectedBroadcast: LiveData<String> = _selectedBroadcast
    val closePlayer: LiveData<Unit> = _closePlayer

    /**
     * Stays null until the first non-empty emission; later emissions update the same instance.
     */
    val initializedModel: MutableState<BroadcastSelectorInitializedModel?> = mutableStateOf(null)

    init {
        // Loading starts during construction, so savedStateHandle must already hold the keys read
        // below.
        loadBroadcasts()
    }

    /**
     * Both helpers read savedStateHandle on every call. A missing flag counts as false.
     */
    private fun isAutoShowForPopupChannel() : Boolean = savedStateHandle["key.popup_content_provider"] ?: false
    private fun getPlayingEntityGuid() : String = savedStateHandle["key.current_guid"] ?: ""

    private fun loadBroadcasts() {
        onResult(broadcastsUseCase.observeBroadcasts()) { asyncBroadcasts ->
            if (asyncBroadcasts.isNotEmpty()) {
                // The mapped list keeps the order the use case returns.
                val orderedBroadcasts = broadcastsUseCase.orderBroadCasts(asyncBroadcasts)
                val shortEpgDataList = orderedBroadcasts.map {
                    shortEpgMapper.broadcastEpgToShortEpgData(it)
                }

                // The first non-empty emission creates the model. Later ones replace its list and
                // selected guid but keep popupTitle.
                if (initializedModel.value == null) {
                    initializedModel.value = BroadcastSelectorInitializedModel(shortEpgDataList, getPlayingEntityGuid())
                } else {
                    initializedModel.value!!.updateBroadcast(shortEpgDataList, getPlayingEntityGuid())
                }
                // Runs after the model exists, so updatePopupChannel always has a target.
                checkForPopupEventEnding(orderedBroadcasts)
            } else {
                // An empty emission only dismisses; any existing model is left unchanged.
                _dismiss.postValue(Unit)
            }
        }
    }

    /**
     * For each broadcast, takes the first epg whose guid matches the playing guid and writes its
     * title. If two broadcasts match, the later one in the list sets the final title.
     */
    private fun checkForPopupEventEnding(broadcasts: List<Entity.Broadcast>) {
        if(isAutoShowForPopupChannel()) {
            broadcasts.forEach {
                val epg = it.epgs.firstOrNull { epg -> getPlayingEntityGuid() == epg.guid }
                if (epg != null) {
                    initializedModel.value?.updatePopupChannel(epg.title)
                }
            }
        }
    }

    /**
     * Declared inner so its callbacks can reach the view model's services, saved state and event
     * LiveData.
     */
    inner class BroadcastSelectorInitializedModel(
        broadcasts: List<ShortEpgData>,
        playingEntityGuid: String
    ) {

        /**
         * Backed by mutableStateOf, so Compose redraws whenever updateBroadcast or
         * updatePopupChannel assigns a value.
         */
        var broadcastList by mutableStateOf(broadcasts)
        var popupTitle by mutableStateOf("")

        var selectedGuid by mutableStateOf(playingEntityGuid)

        fun updateBroadcast(broadcastsListItems: List<ShortEpgData>, playingEntityGuid: String) {
            broadcastList = broadcastsListItems
            selectedGuid = playingEntityGuid
        }

        fun onBroadcastClicked(guid: String, position: Int) {
            // Both the list position and the guid go into the icid data.
            val icIdData = icIdInfoFactory.getMiniEpgIcIdData(position, guid)
            trackPage(guid, icIdData)
            _selectedBroadcast.postValue(guid)
        }

        private fun trackPage(channelGuid: String, icIdData: IcIdData) {
            // The page name comes from the playing guid, while the clicked channelGuid is what
            // gets tracked.
            val customName = adobePageProvider.getContentProviderPageName(getPlayingEntityGuid()).customName
            icIdData.putLiveContentProviderInPath(customName)
            val icId = icIdFactory.getPlayerIcId(icIdData)

            val preferredEntityType = TeaserEntityType.EVENT

            // Falls back to the broadcast type when the icid has no event entry
            val desiredEntityType = if (icId.containsKey(preferredEntityType.rawValue)) {
                preferredEntityType.rawValue
            } else {
                TeaserEntityType.BROADCAST.rawValue
            }

            // Tracked under the "/live" page with the clicked channel and the chosen entity type.
            adobeService.trackPageByChannel("/live", icId, channelGuid, desiredEntityType)
        }

        fun onCloseClicked() {
            // With the popup flag set, the whole player closes; otherwise only the selector is
            // dismissed.
            if(isAutoShowForPopupChannel()) {
                _closePlayer.postValue(Unit)
            } else {
                _dismiss.postValue(Unit)
            }
        }

        fun updatePopupChannel(title: String){
            this.popupTitle = title
        }
    }
}
