package banner.aldelix

import androidx.lifecycle.ViewModel
import app.aldelix.AldeLixBannerMapper
import beta.InternalBetaBannerState
import flight.activation.ActivationStateResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the internal beta (AldeLix) user banner shared by the tab screens: on each refresh the
 * activation state (login state and the feature flag) is resolved again and mapped to its banner;
 * inactive gives the empty banner.
 */
class BannerViewModel(
    private val activationStateResolver: ActivationStateResolver,
    private val bannerMapper: AldeLixBannerMapper,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(InternalBetaBannerState())
    val uiState: StateFlow<InternalBetaBannerState> = mutableUiState.asStateFlow()

    fun sendUiEvent(event: BannerUiEvent) {
        when (event) {
            BannerUiEvent.OnRefresh -> refresh()
        }
    }

    private fun refresh() {
        val uiModel = bannerMapper.toBannerUiModel(activationStateResolver.resolveState())
        mutableUiState.value = InternalBetaBannerState(uiModel)
    }
}
