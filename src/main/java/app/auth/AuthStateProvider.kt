package app.auth

import app.config5.FeatureConfig
import auth.session.LoginType
import auth2.AuthSource
import io.reactivex.rxjava3.core.Flowable

/**
 * A class responsible for providing authentication state information from the [AuthSource].
 * It encapsulates the logic for retrieving the current authentication state and checks
 * authentication status based on the current state and feature configuration.
 *
 * @property authStateStore Holds the current authentication state. It is responsible for accessing the authentication state of the user.
 * @property featureConfig Provides a configuration for feature flags, which may affect authentication checks.
 */
class AuthStateProvider(
    private val authStateStore: AuthSource,
    private val featureConfig: FeatureConfig
) {

    // Exposes the authentication state as Flowable<LoginType>
    val authStateFlow: Flowable<LoginType> = authStateStore.authStateFlow

    /**
     * Anything other than UNAUTHENTICATED counts as authenticated, so PNR and PROFILE both emit
     * true.
     */
    val isAuthenticatedFlow = authStateFlow.map { it != LoginType.UNAUTHENTICATED }
    private val isPnrFlow = authStateFlow.map { it == LoginType.PNR }
    val isProfileFlow = authStateFlow.map { it == LoginType.PROFILE }

    // Retrieves the current authentication state
    fun getAuthState(): LoginType = authStateStore.authState

    // Checks if the user is authenticated via PNR and the feature flag is enabled
    fun isPnrWithFeature(): Boolean {
        // Synchronous read of the current state; unlike isPnr(), returns false for a PNR login
        // while isSettingH is off.
        return authStateStore.authState == LoginType.PNR && featureConfig.isSettingH()
    }

    // Checks if the user is authenticated via PNR
    fun isPnr(): Boolean {
        // Reads the store's current value once; use the flows above to follow later changes.
        return authStateStore.authState == LoginType.PNR
    }

    // Checks if the user has a Profile authentication state
    fun isProfile(): Boolean {
        return authStateStore.authState == LoginType.PROFILE
    }

    // Checks if the user is unauthenticated
    fun isUnauthenticated(): Boolean {
        return authStateStore.authState == LoginType.UNAUTHENTICATED
    }
}
