package app.state

/**
 * Screen state of the airport map: whether it is loading, whether loading failed, and whether
 * the next resume should load again. A new screen starts out loading.
 */
data class LoadingState(
    val isLoading: Boolean = true,
    val error: Boolean = false,
    val shouldTriggerLoadOnResume: Boolean = false
)
