/*
 * Picks locale-specific resolvers for the web view by matching GeneralConfig.locale against fixed
 * codes. The two functions split locales differently: sn and os get their own country resolvers,
 * and lx and lh get their own language-country resolvers. Every other code, unknown ones included,
 * gets the default in each function. Only the chosen Provider's get() is called.
 */
package webview.config

import app.config5.GeneralConfig
import locale.webview.WebViewConfigLocaleResolver
import locale.webview.WebViewCountryResolver
import locale.webview.WebViewLanguageCountryResolver
import locale.webview.WebViewLocaleResolver
import locale.webview.language.DefaultLanguageCountryResolver
import locale.webview.language.LanguageCountryResolver
import locale.webview.language.LhLanguageCountryResolver
import locale.webview.language.LxLanguageCountryResolver
import javax.inject.Provider

abstract class WebViewCountryFactory {

    companion object {

        /**
         * The three providers have different concrete types, but each result is returned as
         * WebViewCountryResolver. For example, "lx" is not matched here, so it gets the default
         * country resolver even though it has its own language-country resolver.
         */
        @JvmStatic
        fun selectWebViewSupportedCountries (generalConfig: GeneralConfig,
                                         snWebViewSupportedCountryProvider: Provider<WebViewConfigLocaleResolver>,
                                         osWebViewSupportedCountryProvider: Provider<WebViewLanguageCountryResolver>,
                                         defaultWebViewSupportedCountryProvider: Provider<WebViewLocaleResolver>): WebViewCountryResolver {

            return when(generalConfig.locale) {
                "sn" -> snWebViewSupportedCountryProvider.get()
                "os" -> osWebViewSupportedCountryProvider.get()
                else -> defaultWebViewSupportedCountryProvider.get()
            }
        }

        @JvmStatic
        fun selectWebViewSupportedLanguageCountries(generalConfig: GeneralConfig,
                                                     defaultWebViewSupportedLanguageCountryProvider: Provider<DefaultLanguageCountryResolver>,
                                                     lhSupportedLanguageCountryProvider: Provider<LhLanguageCountryResolver>,
                                                     lxSupportedLanguageCountryProvider: Provider<LxLanguageCountryResolver>): LanguageCountryResolver {
            return when(generalConfig.locale) {
               "lx" -> lxSupportedLanguageCountryProvider.get()
                "lh" -> lhSupportedLanguageCountryProvider.get()
                else -> defaultWebViewSupportedLanguageCountryProvider.get()
            }
        }
    }
}
