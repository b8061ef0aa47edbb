/*
 * Supplies the global site's paths, carrier query string, share domains and language-to-country
 * map, leaving clientId and partnerDomains to subclasses such as GlobalPaymentPageConfig.
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.keys.PageKey
import app.staticpages.config.StaticPagesConfig

@Suppress("DefaultLocale")
abstract class GlobalPageConfig(
    override val staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : BasePageConfig() {

    override val queryString = ".carrier-two.example"

    /**
     * Adds an intent scheme beside https, so a lookup for intent returns play.app.goo.gl.
     */
    override val shareDomains = mapOf(
        "https" to listOf("facebook.com", "twitter.com"),
        "intent" to listOf("play.app.goo.gl")
    )

    /**
     * Built on SiteBase.basePath alone, without the language-country segment that hostSuffix below
     * uses.
     */
    override val contactPath = "${SiteBase.basePath}/${PageKey.CONTACT}.solo_continue"

    override val hostSuffix = "$basePathLangCountry/plan-your-trip/flight-irregularities.solo_continue"

    override val extraPath = "${SiteBase.basePath}/${PageKey.DEPARTURES_AND_ARRIVALS}"

    /**
     * Empty, unlike CkpPageConfig's ckp=1 map.
     */
    override val ckpParams = emptyMap<String, String>()

    override val countryCode = "xx"
    /**
     * Mapping of language to countries
     */
    override val localeCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to setOf("AT", "DE", "CH"),
        "fr" to setOf("BE", "BJ", "BI", "CM", "CA",
            "CI", "CH", "CD", "FR", "GM", "GH", "JP", "LR", "LU", "MA", "UG", "RW", "CH", "SN", "SL", "TG"),
        "it" to setOf("IT", "CH"),
        "es" to setOf("ES"),
        "nl" to setOf("BE", "NL")
    )
}
