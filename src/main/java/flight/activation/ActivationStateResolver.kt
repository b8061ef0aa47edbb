/*
 * Derives one activation state from two inputs: whether the session is logged in and whether the
 * activation feature is enabled. Both are read again on each call, so nothing is cached.
 */
package flight.activation

import app.config5.FeatureConfig
import auth.session.SessionState

class ActivationStateResolver(
    private val featureConfig: FeatureConfig,
    private val authPreferences: SessionState
) {

    sealed class ActivationState {
        data object Active : ActivationState()
        data object Activating : ActivationState()
        data object Deactivating : ActivationState()
        data object Inactive : ActivationState()
    }

    /**
     * The login check picks the outer branch. For example, logged out with the feature enabled
     * gives Deactivating.
     */
    fun resolveState(): ActivationState = if (authPreferences.isLoggedIn()) {
        if (featureConfig.isActivationFeatureEnabled()) {
            ActivationState.Active
        } else {
            ActivationState.Activating
        }
    } else {
        if (featureConfig.isActivationFeatureEnabled()) {
            ActivationState.Deactivating
        } else {
            ActivationState.Inactive
        }
    }
}
