/*
 * Uses the same logic as WebViewConfigLocaleResolver with a different language-to-country table.
 * It returns the app language when the checker supports the pair, otherwise a mapped country or
 * the config's country code.
 */
package locale.webview

import app.common.ApplicationLocaleProvider
import app.staticpages.BasePageConfig
import java.util.Locale

class WebViewLanguageCountryResolver(
    private val isWebViewDeviceCountrySupportedChecker: WebViewDeviceCountryChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: BasePageConfig,
) : Bound {
    override val localeCode get() = when {
        isWebViewDeviceCountrySupportedChecker.isWebViewCountrySupported() -> applicationLocaleProvider.language
        else -> mapLanguageToCountry()
    }.lowercase(Locale.US)

    /**
     * Both "de" and "en" map to "at", "ja" to "jp" and "zh" to "cn". Matching uses the language
     * before lowercasing, so uppercase input falls to webviewConfig.countryCode.
     */
    private fun mapLanguageToCountry() = when (applicationLocaleProvider.language) {
        "de", "en" -> "at"
        "es" -> "es"
        "el" -> "gr"
        "fr" -> "fr"
        "it" -> "it"
        "ja" -> "jp"
        "pl" -> "pl"
        "ru" -> "ru"
        "zh" -> "cn"
        else -> webviewConfig.countryCode
    }
}
