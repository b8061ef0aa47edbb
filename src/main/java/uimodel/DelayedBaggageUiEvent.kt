package uimodel

/** The advertising page's user events (AdvertisingScreen) and its start (AdvertisingFragment). */
sealed class DelayedBaggageUiEvent {
    data object IxbeRio : DelayedBaggageUiEvent()
    data object BackClick : DelayedBaggageUiEvent()
    data object IntroLinkClick : DelayedBaggageUiEvent()
    data object FooterLinkClick : DelayedBaggageUiEvent()
    data object AdditionalLinkClick : DelayedBaggageUiEvent()
    data class ClickPortal(val index: Int, val label: String) : DelayedBaggageUiEvent()
}
