package app.baggage.details

/**
 * Content updates; OnUpdateContent carries a whole State, not a partial change.
 */
sealed interface ContentEvent {

    data class OnPullToRefreshLoadingChange(val isLoading: Boolean) : ContentEvent
    data class OnUpdateContent(val state: State) : ContentEvent

}
