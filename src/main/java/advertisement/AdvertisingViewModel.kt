package advertisement

import androidx.lifecycle.ViewModel
import app.staticpages.BasePageConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import uimodel.AdvertisingState
import uimodel.DelayedBaggageUiEvent

/**
 * The advertising page: its state and the effects of its links (opened outside the app) and of
 * its back button.
 */
class AdvertisingViewModel(private val pageConfig: BasePageConfig) : ViewModel() {

    private val mutableState = MutableStateFlow(AdvertisingState())
    val state: StateFlow<AdvertisingState> = mutableState

    private val mutableEffects = MutableSharedFlow<AdvertisingEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<AdvertisingEffect> = mutableEffects

    fun onEvent(event: DelayedBaggageUiEvent) {
        when (event) {
            DelayedBaggageUiEvent.IxbeRio -> Unit
            DelayedBaggageUiEvent.BackClick -> mutableEffects.tryEmit(AdvertisingEffect.NavigateBack)
            // Guess: the code names no page for the links and offers; they open the group's web site.
            DelayedBaggageUiEvent.IntroLinkClick,
            DelayedBaggageUiEvent.FooterLinkClick,
            DelayedBaggageUiEvent.AdditionalLinkClick,
            is DelayedBaggageUiEvent.ClickPortal -> mutableEffects.tryEmit(AdvertisingEffect.OpenUrl(pageConfig.websiteBaseUrl))
        }
    }
}
