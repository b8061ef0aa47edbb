/*
 * Hands any URI to the app-wide navigator as an external destination and always reports it as
 * handled.
 */
package app.navigation4

import app.navigation5.NavigationController
import app.navigation6.NavDestination

class ExternalPageLinkHandler(
    private val globalNavigator: NavigationController
) : LinkHandler {

    override fun handleUrl(uri: String): Boolean {
        globalNavigator.navigateTo(NavDestination.NavigateExternally(uri))
        return true
    }
}
