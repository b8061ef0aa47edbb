/*
 * Maps the legacy-user flag to the toolbar title, header and body strings, each read through the
 * resource provider's formatted getter; true picks the Legacy resource ids and false the New ones.
 */
package onboarding.welcome

import app.res.ResourceIds
import app.common.ResourceProvider

class WelcomeStringProvider(private val stringProvider: ResourceProvider) {

    fun getToolbarTitle(isLegacyUser: Boolean): String = when (isLegacyUser) {
        true -> stringProvider.getStringFormatted(ResourceIds.welcomeTitleLegacy)
        false -> stringProvider.getStringFormatted(ResourceIds.welcomeTitleNew)
    }

    fun getHeaderText(isLegacyUser: Boolean): String = when (isLegacyUser) {
        true -> stringProvider.getStringFormatted(ResourceIds.welcomeHeaderLegacy)
        false -> stringProvider.getStringFormatted(ResourceIds.welcomeHeaderNew)
    }

    fun getBodyText(isLegacyUser: Boolean): String = when (isLegacyUser) {
        true -> stringProvider.getStringFormatted(ResourceIds.welcomeBodyLegacy)
        false -> stringProvider.getStringFormatted(ResourceIds.welcomeBodyNew)
    }

}
