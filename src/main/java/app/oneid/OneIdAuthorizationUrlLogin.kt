package app.oneid

import android.net.Uri
import app.auth.oneid.OneIdConfig
import app.navigation2.AppNavigator
import app.navigation6.NavDestination

/**
 * A web page's link to the OneID authorization endpoint ("authorize" under the OneID base URL, as
 * OneIdAuthRequestFactory builds it) opens the app's own OneID login instead, told which screen
 * asked ([screenTag]); true then. Any other URI is left to the page (false).
 */
class OneIdAuthorizationUrlLogin(
    private val oneIdConfig: OneIdConfig,
    private val navigator: AppNavigator,
    private val screenTag: String,
) : OneIdAuthorizationUrlUiController {

    override fun handleUri(uri: Uri): Boolean {
        val authorize = Uri.parse(oneIdConfig.baseUrl).buildUpon().appendPath("authorize").build()
        val isAuthorization = oneIdConfig.baseUrl.isNotEmpty() && uri.scheme == authorize.scheme &&
            uri.authority == authorize.authority && uri.path == authorize.path
        if (isAuthorization) navigator.navigateTo(NavDestination.Login(screenTag))
        return isAuthorization
    }
}
