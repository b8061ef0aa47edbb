/*
 * Supplies one carrier's paths, query string, share domains and language-to-country map on top of
 * BasePageConfig, leaving clientId and partnerDomains to subclasses; the path strings are built
 * once, at construction.
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.config.StaticPagesConfig

@Suppress("DefaultLocale")
abstract class CkpPageConfig(
    override val staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : BasePageConfig() {

    /**
     * Unlike GlobalPageConfig, the contact page sits under the language-country segment from
     * basePathLangCountry.
     */
    override val contactPath = "$basePathLangCountry/footer-pages/help-and-contact.solo_continue"

    /**
     * URL path to the irregularities page
     */
    override val hostSuffix = "${SiteBase.basePath}/fly/flight-information/flight-irregularities.solo_continue"


    override val extraPath = "${SiteBase.basePath}/fly/flight-information/flight-status-and-timetable"

    override val queryString = ".carrier-one.example"

    /**
     * Non-empty here, unlike GlobalPageConfig's empty map.
     */
    override val ckpParams = mapOf("ckp" to "1")

    override val countryCode = "at"

    /**
     * Mapping of language to countries
     */
    override val localeCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to setOf("AT", "DE", "CH"),
        "fr" to setOf("CH", "CA", "FR"),
        "it" to setOf("CH", "IT"),
        "es" to setOf("ES"),
        "ru" to setOf("RU", "BY"),
        "zh" to setOf("CN"),
        "el" to setOf("GR"),
        "ja" to setOf("JP"),
        "pl" to setOf("PL")
    )

    /**
     * Only the https scheme is listed, so a lookup for any other scheme finds no entry.
     */
    override val shareDomains = mapOf(
        "https" to listOf("facebook.com", "twitter.com")
    )

}
