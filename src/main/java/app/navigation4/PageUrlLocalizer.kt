package app.navigation4

import app.common.ApplicationLocaleProvider
import app.staticpages.BasePageConfig
import app.staticpages.keys.PageKey
import locale.webview.CountryProvider

/**
 * The page configs' paths start with a site placeholder (PageKey.BASE_AIREM or PageKey.BASE) and
 * carry PageKey.LANG_COUNTRY where the country and language go. The site placeholder becomes the
 * app domain; the language, as for WebViewUrlBuilder, is the app's when it is a core language,
 * else "en". A URL with a scheme keeps its host.
 */
class PageUrlLocalizer(
    private val webViewConfig: BasePageConfig,
    private val countryProvider: CountryProvider,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) : UrlLocalizer {

    override fun localize(url: String): String {
        val localized = url.replace(PageKey.LANG_COUNTRY, countryProvider.getCountryCode() + "/" + language())
        if (localized.contains("://")) return localized
        val path = when {
            localized.startsWith(PageKey.BASE_AIREM + "/") -> localized.removePrefix(PageKey.BASE_AIREM + "/")
            localized.startsWith(PageKey.BASE + "/") -> localized.removePrefix(PageKey.BASE + "/")
            else -> localized.removePrefix("/")
        }
        return webViewConfig.appDomain + "/" + path
    }

    private fun language(): String {
        val language = applicationLocaleProvider.getLanguage()
        return if (webViewConfig.coreLanguages.any { it.equals(language, ignoreCase = true) }) language else "en"
    }
}
