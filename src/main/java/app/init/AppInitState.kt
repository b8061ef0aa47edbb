package app.init

/**
 * Represents the state of app initialization, such as whether initialization is in progress
 * and whether the SDK was successfully initialized.
 *
 * @param loading Indicates whether initialization is in progress.
 * @param error Indicates whether an error occurred.
 * @param wasSdkInitialized Indicates whether the SDK initialization was successful.
 */
data class AppInitState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val wasSdkInitialized: Boolean = false
) {
    /**
     * Log output names the class State, not AppInitState, listing the same three fields in
     * declaration order.
     */
    override fun toString(): String =
        "State(loading=$loading, error=$error, wasSdkInitialized=$wasSdkInitialized)"
}
