/*
 * Builds a fixed warning Notice from the default banner message string, taking no input.
 */
package ui.banner

import app.cardbanner.theme.Notice
import app.core.UiText
import app.res.ResourceIds

class DefaultBannerFactory {

    fun createDefaultBanner(): Notice = Notice.Warning(buildMessage())

    private fun buildMessage(): UiText.StringText = UiText.StringText(ResourceIds.default_banner_message)
}
