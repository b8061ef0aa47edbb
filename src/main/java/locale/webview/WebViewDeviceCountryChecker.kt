/*
 * Decides whether the app's current country and language pair appears in the web view config's
 * localeCountries table.
 */
package locale.webview

import app.common.ApplicationLocaleProvider
import app.staticpages.BasePageConfig

class WebViewDeviceCountryChecker(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: BasePageConfig,
) {

    private val language get() = applicationLocaleProvider.language

    private val country get() = applicationLocaleProvider.country

    /**
     * Returns true only if the country has an entry whose list contains the language. A missing
     * country gives null, which compares as false.
     */
    fun isWebViewCountrySupported(): Boolean = webviewConfig
        .localeCountries[country]
        ?.contains(language) == true
}
