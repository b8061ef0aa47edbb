/*
 * Produces the tracking link for the share text by localizing the page config's extra path through
 * UrlLocalizer.
 */
package app.draralio

import app.navigation4.UrlLocalizer
import app.staticpages.BasePageConfig

class TrackingLinkProvider(
    private val urlLocalizer: UrlLocalizer,
    private val webviewConfig: BasePageConfig,
) {

    fun getTrackingLink(): String = urlLocalizer
        .localize(webviewConfig.extraPath)
}
