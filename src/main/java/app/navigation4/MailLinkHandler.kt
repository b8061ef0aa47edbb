/*
 * Puts a URI into mailto form, then asks the navigator to open a mail client with it, and always
 * reports it as handled.
 */
package app.navigation4

import app.navigation5.NavigationController
import app.navigation6.NavDestination

class MailLinkHandler(
    private val globalNavigator: NavigationController,
    private val mailToUriFormatter: MailToUriFormatter
) : LinkHandler {

    override fun handleUrl(uri: String): Boolean {
        val formattedUri = mailToUriFormatter.format(uri)
        globalNavigator.navigateTo(NavDestination.MailClient(formattedUri))
        return true
    }
}
