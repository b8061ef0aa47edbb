/*
 * Returns the configured destination finder URL after the localizer adapts it, reading the config
 * on every call.
 */
package norrino

import app.navigation4.UrlLocalizer
import config.WebViewDestinationFinderConfig

class WebViewUrlResolver(
    private val webViewNorriNoConfig: WebViewDestinationFinderConfig,
    private val urlLocalizer: UrlLocalizer,
) {

    fun localizedUrl(): String = urlLocalizer.localize(webViewNorriNoConfig.url)
}
