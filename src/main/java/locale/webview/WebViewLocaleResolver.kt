/*
 * Returns the lowercased app language when the checker supports the current country and language
 * pair, otherwise the lowercased config country code, with no language mapping step.
 */
package locale.webview

import app.common.ApplicationLocaleProvider
import app.staticpages.BasePageConfig
import java.util.Locale

class WebViewLocaleResolver(
    private val isWebViewDeviceCountrySupportedChecker: WebViewDeviceCountryChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: BasePageConfig,
) : Bound {
    override val localeCode get() = when {
        isWebViewDeviceCountrySupportedChecker.isWebViewCountrySupported() -> applicationLocaleProvider.language
        else -> webviewConfig.countryCode
    }.lowercase(Locale.US)
}
