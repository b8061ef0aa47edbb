/*
 * Picks a web view locale code. It uses the app language when the checker accepts the current
 * country and language pair; otherwise it maps the language to a country, falling back to the page
 * config's country code.
 */
package locale.webview

import app.common.ApplicationLocaleProvider
import app.staticpages.BasePageConfig
import java.util.Locale

class WebViewConfigLocaleResolver(
    private val isWebViewDeviceCountrySupportedChecker: WebViewDeviceCountryChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: BasePageConfig,
) : Bound {
    override val localeCode get() = when {
        isWebViewDeviceCountrySupportedChecker.isWebViewCountrySupported() -> applicationLocaleProvider.language
        else -> mapLanguageToCountry()
    }.lowercase(Locale.US)

    /**
     * Matches on the language before lowercasing, so "fr" gives "be" but "FR" or an unlisted "pt"
     * returns webviewConfig.countryCode, which localeCode then lowercases.
     */
    private fun mapLanguageToCountry() = when (applicationLocaleProvider.language) {
        "en", "fr", "nl" -> "be"
        "de" -> "de"
        "es" -> "es"
        "it" -> "it"
        else -> webviewConfig.countryCode
    }
}
