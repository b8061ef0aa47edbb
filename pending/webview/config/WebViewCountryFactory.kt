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
import sv.a_2

abstract class WebViewCountryFactory {

    companion object {

        @JvmStatic
        fun selectWebViewSupportedCountries (generalConfig: GeneralConfig,
                                         snWebViewSupportedCountryProvider: a_2<WebViewConfigLocaleResolver>,
                                         osWebViewSupportedCountryProvider: a_2<WebViewLanguageCountryResolver>,
                                         defaultWebViewSupportedCountryProvider: a_2<WebViewLocaleResolver>): WebViewCountryResolver {

            // Only sn and os have their own country resolvers. lx and lh use the default here,
            // though they get their own language resolvers below.
            return when(generalConfig.locale) {
                "sn" -> snWebViewSupportedCountryProvider.get()
                "os" -> osWebViewSupportedCountryProvider.get()
                else -> defaultWebViewSupportedCountryProvider.get()
            }
        }

        @JvmStatic
        fun selectWebViewSupportedLanguageCountries(generalConfig: GeneralConfig,
                                                     defaultWebViewSupportedLanguageCountryProvider: a_2<DefaultLanguageCountryResolver>,
                                                     lhSupportedLanguageCountryProvider: a_2<LhLanguageCountryResolver>,
                                                     lxSupportedLanguageCountryProvider: a_2<LxLanguageCountryResolver>): LanguageCountryResolver {
            // Branches on a different locale set than the country selector above. sn and os get
            // the default language resolver. Only the chosen provider's get() is called.
            return when(generalConfig.locale) {
               "lx" -> lxSupportedLanguageCountryProvider.get()
                "lh" -> lhSupportedLanguageCountryProvider.get()
                else -> defaultWebViewSupportedLanguageCountryProvider.get()
            }
        }
    }
}
