/*
 * Backs a continue-watching options sheet for one video item read from saved state, turning each
 * option tap into a one-shot LiveData event for the sheet to observe. Info posts the item for a
 * details view, with an episode replaced by its series. Mark-as-watched and remove post the item's
 * guid paired with a caller-supplied title, and cancel posts a close signal. The item is fixed for
 * the ViewModel's lifetime, and any item that is not an episode, movie or program closes the sheet
 * as soon as the ViewModel is built. All navigation dependencies go straight to the base class.
 */
package dk.tv2.tv2play.ui.home.options

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity.Vod
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseNavigationViewModel
import javax.inject.Inject

@HiltViewModel
class ContinueWatchingOptionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    adobeService: AdobeService,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>
) : BaseNavigationViewModel(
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

    /**
     * A missing key falls back to an empty series, which no init branch matches, so the sheet is
     * told to close at once.
     */
    private val vod: Vod = savedStateHandle.get<Vod>(ContinueWatchingOptionsSheetDialog.KEY_VOD) ?: Vod.Series.EMPTY
    private val _details = SingleLiveData<Vod>()
    /**
     * Each pair is the item's guid first and the title passed to the click handler second.
     */
    private val _markAsWatchedAction = SingleLiveData<Pair<String, String>>()
    private val _removeAction = SingleLiveData<Pair<String, String>>()
    private val _closeDialog = SingleLiveData<Unit>()

    val details: LiveData<Vod> = _details
    val markAsWatchedAction: LiveData<Pair<String, String>> = _markAsWatchedAction
    val removeAction: LiveData<Pair<String, String>> = _removeAction
    val closeDialog: LiveData<Unit> = _closeDialog
    private var vodTitle by mutableStateOf("")

    /**
     * Only episodes, movies and programs are supported here; an episode is labelled by its series
     * title rather than its own.
     */
    init {
        when (vod) {
            is Vod.Episode -> vodTitle = vod.seriesTitle
            is Vod.Movie -> vodTitle = vod.common.presentationTitle
            is Vod.Program -> vodTitle = vod.common.presentationTitle
            else -> _closeDialog.postValue(Unit)
        }
    }

    override val path: String
        get() = ""

    fun onInfoOptionClicked() {
        // An episode opens details at the series level; every other item, including unsupported
        // ones, posts itself.
        when (vod) {
            is Vod.Episode -> _details.postValue(vod.series)
            is Vod.Movie -> _details.postValue(vod)
            is Vod.Program -> _details.postValue(vod)
            else -> _details.postValue(vod)
        }
    }

    fun onMarkAsWatchedOptionClicked(title: String) {
        // The guid comes from the common data, so this works for any item type, including the
        // empty fallback.
        val guid: String = vod.common.guid
        _markAsWatchedAction.postValue(guid to title)
    }

    fun onRemoveOptionClicked(title: String) {
        val guid: String = vod.common.guid
        _removeAction.postValue(guid to title)
    }

    fun onCancelClicked() {
        _closeDialog.postValue(Unit)
    }
}
