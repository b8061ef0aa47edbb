package app.auth

import app.common.pairwise
import app.config5.FeatureConfig
import auth.session.LoginType
import auth.session.isPnr
import io.reactivex.rxjava3.core.Flowable

/**
 * A class that maps the authentication state transitions to corresponding [AuthEvent]s.
 * It observes changes in the authentication state and transforms the transition into an [AuthEvent].
 *
 * @property authStateProvider Provides access to the current authentication state.
 * @property featureConfig Configuration object that holds feature flags.
 */
class AuthTransitionMapper(
    private val authStateProvider: AuthStateProvider,
    private val featureConfig: FeatureConfig
) {
    // Observes authentication state transitions and maps them to corresponding AuthEvents
    fun observeTransitions(): Flowable<AuthEvent> {
        // Each event is derived from an (old, new) pair of consecutive login states, not from a
        // single state.
        return authStateProvider.authStateFlow.pairwise().map { (old, new) ->
            getAuthEvent(old, new)
        }
    }

    // Maps the old and new authentication states to an appropriate AuthEvent
    private fun getAuthEvent(oldState: LoginType, newState: LoginType): AuthEvent {
        // Order matters: PNR-to-PNR with the flag on wins before the unauthenticated check, and
        // any other non-unauthenticated target, even an unchanged state, falls through to
        // LOGGED_IN.
        return when {
            // If both old and new states are PNR, and the feature flag is enabled
            oldState.isPnr && newState.isPnr && featureConfig.isSettingH() -> {
                AuthEvent.NEXT_PNR_ADDED
            }
            // This is the case when the user is logged out
            newState == LoginType.UNAUTHENTICATED -> {
                AuthEvent.LOGGED_OUT
            }
            else -> {
                AuthEvent.LOGGED_IN
            }
        }
    }
}
