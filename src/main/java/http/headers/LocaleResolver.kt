/*
 * Picks the locale for a request URL. It returns the UI locale when the URL begins with the UI
 * services base URL, and the default locale otherwise.
 */
package http.headers

import app.common.ApplicationLocaleProvider
import app.network.error.ServiceUrls

class LocaleResolver (
    private val backendConfig: ServiceUrls,
    private val applicationLocaleProvider: ApplicationLocaleProvider
    ) {
    fun localeFor(url: String): String {
        return if (url.startsWith(backendConfig.uiServicesUrl())) {
            applicationLocaleProvider.getUiLocale()
        } else {
            applicationLocaleProvider.getDefaultLocale()
        }
    }
}
