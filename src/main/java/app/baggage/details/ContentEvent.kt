package app.baggage.details

/**
 * Content updates; ContentUpdate carries a whole BaggageState, not a partial change.
 */
sealed interface ContentEvent {

    data class PullToRefreshLoadingChange(val isLoading: Boolean) : ContentEvent
    data class ContentUpdate(val state: BaggageState) : ContentEvent

}
