/*
 * Builds web URLs for the pages in LegalPage. buildUrl joins the configured app domain, a
 * localized header, a language code and a localized title into one path. Each part is picked by a
 * when over the page type. The language comes from matching the app's current language against a
 * per-page set in BasePageConfig.
 */
package app.legal

import app.common.ApplicationLocaleProvider
import app.common.ResourceProvider
import app.navigation4.StringIdConstants
import app.staticpages.BasePageConfig

class LegalLinkBuilder(
    private val webViewConfig: BasePageConfig,
    private val stringProvider: ResourceProvider,
    private val applicationLocaleProvider: ApplicationLocaleProvider
) {

    private fun getTitle(type: LegalPage): String {
        val titleString = when (type) {
            LegalPage.MORE_INFO -> StringIdConstants.moreInfoTitle
            LegalPage.DATA_PROTECTION -> StringIdConstants.dataProtectionTitle
            LegalPage.TERMS_CONDITIONS -> StringIdConstants.termsConditionsTitle
        }
        return stringProvider.getStringFormatted(titleString)
    }

    /**
     * Each page reads its own set: MORE_INFO uses restrictedCountries, DATA_PROTECTION uses
     * blockedCountries, TERMS_CONDITIONS uses excludedCountries.
     */
    private fun getLanguageCode(type: LegalPage): String {
        return pickLanguage(
            when (type) {
                LegalPage.MORE_INFO -> webViewConfig.restrictedCountries
                LegalPage.DATA_PROTECTION -> webViewConfig.blockedCountries
                LegalPage.TERMS_CONDITIONS -> webViewConfig.excludedCountries
            }
        )
    }

    private fun getHeader(type: LegalPage): String {
        val headerTextId = when (type) {
            LegalPage.MORE_INFO -> StringIdConstants.moreInfoDescription
            LegalPage.DATA_PROTECTION, LegalPage.TERMS_CONDITIONS -> StringIdConstants.legalPageDescription
        }
        return stringProvider.getStringFormatted(headerTextId)
    }

    private fun pickLanguage(supportedLanguages: Set<String>): String {
        val userLanguage = applicationLocaleProvider.currentLanguage()
        // Falls back to English when the app language is not among the supported ones.
        return if (supportedLanguages.any { it.equals(userLanguage, ignoreCase = true) }) {
            // The language is returned as the provider gave it, so if the set holds "DE", a
            // current "de" stays "de".
            userLanguage
        } else {
            "en"
        }
    }

    /**
     * Parts are inserted as-is, giving appDomain/header/language/title.
     */
    fun buildUrl(type: LegalPage): String {
        return "${webViewConfig.appDomain}/${getHeader(type)}/${getLanguageCode(type)}/${getTitle(type)}"
    }
}
