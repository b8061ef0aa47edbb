/*
 * Builds a web view URL as appDomain/country/language/label, where the label is a localized
 * string.
 */
package web.url

import app.common.ApplicationLocaleProvider
import app.common.ResourceProvider
import app.navigation4.StringIdConstants
import app.staticpages.BasePageConfig
import locale.webview.CountryProvider

class WebViewUrlBuilder(
        private val webViewConfig: BasePageConfig,
        private val stringProvider: ResourceProvider,
        private val applicationLocaleProvider: ApplicationLocaleProvider,
        private val countryProvider: CountryProvider
) {

    private fun getFallbackLabel(): String {
        return stringProvider.getStringFormatted(StringIdConstants.webview_url_path)
    }

    private fun getCountryPath(): String {
        return countryProvider.getCountryCode() + "/" + getSupportedLocale()
    }

    private fun getSupportedLocale(): String {
        val language = applicationLocaleProvider.getLanguage()

        // Matching ignores case but returns the app's own spelling: app language DE with core
        // language de gives DE, and a language not in the list falls back to en.
        for (language1 in webViewConfig.coreLanguages) {
            if (language1.equals(language, ignoreCase = true)) {
                return language
            }
        }
        return "en"
    }

    fun buildUrl(): String {
        // The parts are joined with plain slashes and nothing is encoded.
        return webViewConfig.appDomain + "/" + getCountryPath() + "/" + getFallbackLabel()
    }
}
