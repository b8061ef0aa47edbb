/*
 * Supplies a BasePageConfig with fixed language-to-country, partner-domain and page-path values,
 * which language-filtered subclasses extend with a client ID and a payment pattern. Every value is
 * set once, when the object is built.
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.config.StaticPagesConfig
import app.staticpages.keys.PageKey

abstract class BaseLanguageFilteredStaticPagesConfig constructor(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
): BasePageConfig() {
    override val staticPagesConfig = staticPagesConfig

    /**
     * Maps each language code to its allowed country codes. The en, de, fr and it entries share
     * generalConfig.tags as read at construction, and CH appears in every other entry except ko.
     */
    override val localeCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to generalConfig.tags,
        "fr" to generalConfig.tags,
        "it" to generalConfig.tags,
        "pt" to setOf("BR", "PT", "CH"),
        "es" to setOf("BR", "ES", "CH", "US"),
        "zh" to setOf("CN", "HK", "SG", "CH"),
        "el" to setOf("GR", "CH"),
        "ja" to setOf("JP", "CH"),
        "ru" to setOf("RU", "UA", "CH"),
        "ko" to setOf("KR")
    )
    override val blockedCountries = setOf("en", "de", "fr", "it", "es")
    override val restrictedCountries = setOf("en", "de")
    override val excludedCountries = setOf("en", "de")
    override val partnerDomains = listOf(
            "partner-carrier.example",
            "app-vendor.example",
            "entry-rules.example",
            "loyalty-club.example"
    )

    override val ckpParams = mapOf("sb-closed" to "true")
    override val countryCode = "xx"
    /**
     * These paths start from PagePaths.basePath, which embeds PageKey.BASE_AIREM and
     * PageKey.LANG_COUNTRY. defaultSuffix starts from PageSettings.footerPath instead.
     */
    override val contactPath = "${PagePaths.basePath}/${PageKey.CONTACT}.solo_continue"
    override val queryString = ".partner-carrier.example"
    override val hostSuffix = "${PagePaths.basePath}/fly/flight-information/flight-irregularities.solo_continue"
    override val extraPath = "${PagePaths.basePath}/fly/flight-information/arrival-departure"
    override val shareDomains = mapOf("https" to listOf("facebook.com", "twitter.com"))
    override val defaultSuffix = "${PageSettings.footerPath}/${PageKey.LANG_COUNTRY}/digital-baggage-check"
}
