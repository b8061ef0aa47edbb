package identity

import android.net.Uri
import app.auth.oneid.OneIdConfig
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * Builds the OneID authorization request (authorization code flow) the login opens in the browser:
 * the authorization endpoint is "authorize" under the OneID base URL, the token endpoint is
 * OneIdConfig.tokenUrl, and the full scope is asked for. factory[true] asks for the registration
 * instead of the login (OpenID prompt "create"; GUESS: the tree names no other way).
 */
class OneIdAuthRequestFactory(
    private val oneIdConfig: OneIdConfig,
    private val clientId: String,
    private val redirectUri: Uri,
) {
    operator fun get(isRegistration: Boolean): AuthorizationRequest {
        val serviceConfiguration = AuthorizationServiceConfiguration(
            Uri.parse(oneIdConfig.baseUrl).buildUpon().appendPath("authorize").build(),
            Uri.parse(oneIdConfig.tokenUrl),
        )
        val builder = AuthorizationRequest.Builder(serviceConfiguration, clientId, ResponseTypeValues.CODE, redirectUri)
            .setScope(oneIdConfig.fullScope)
        if (isRegistration) builder.setPrompt("create")
        return builder.build()
    }
}
