package app.auth.oneid

import app.config5.ConfigStrings

/**
 * The OneID settings of this installation (ConfigStrings, set at start by AppConfigInitializer):
 * the service's base URL, its token endpoint ("ac/token" under the base URL, where RefreshTokenApi
 * posts too), the app's client id and redirect URI, and the scopes a token may carry. Read on
 * every call, so a setting applied at start is seen.
 */
class OneIdSettings : OneIdConfig {
    override val baseUrl: String get() = ConfigStrings.oneIdBaseUrl
    override val tokenUrl: String get() = baseUrl + TOKEN_PATH
    override val fullScope: String get() = ConfigStrings.oneIdFullScope
    override val mfaScope: String get() = ConfigStrings.oneIdMfaScope
    override val authenticatedScope: String get() = ConfigStrings.oneIdAuthenticatedScope
    override val activeScope: String get() = ConfigStrings.oneIdActiveScope
    val clientId: String get() = ConfigStrings.oneIdClientId
    val redirectUri: String get() = ConfigStrings.oneIdRedirectUri

    private companion object {
        const val TOKEN_PATH = "ac/token"
    }
}
