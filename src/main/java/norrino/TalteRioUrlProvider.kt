/*
 * Builds a TalteRio URL by asking the config for a URL for the origin and offer city names, then
 * passing that URL through UrlLocalizer.localize.
 */
package norrino

import webviewconfig.WebViewDestinationFinderConfig
import app.navigation4.UrlLocalizer

class TalteRioUrlProvider(
    private val webViewNorriNoConfig: WebViewDestinationFinderConfig,
    private val urlLocalizer: UrlLocalizer
) {
    fun buildUrl(originCityName: String, offerCityName: String): String =
        urlLocalizer.localize(
            webViewNorriNoConfig.talteRioUrl(
                originCityName = originCityName,
                offerCityName = offerCityName
            )
        )
}
