/*
 * Gives a BasePageConfig the shared language-to-country map and the book-and-manage page paths
 * that DefaultStaticPagesConfig builds on. All values are fixed at construction, including de and
 * en, which take generalConfig.tags as read at that moment.
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.config.StaticPagesConfig

abstract class BaseStaticPagesConfig constructor(
    staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
): BasePageConfig() {
    override val staticPagesConfig = staticPagesConfig

    /**
     * Holds the same entries as SupportedLocations.supportedLocations but as a separate literal,
     * so a change to one is not seen by the other. A country may sit under several languages: HK
     * appears under both zh and hk, and US under fr, es and ru.
     */
    override val localeCountries = mapOf(
        "de" to generalConfig.tags,
        "en" to generalConfig.tags,
        "it" to setOf("IT", "CH"),
        "fr" to setOf(
            "US", "GQ", "BE", "DZ", "TN", "MA", "CR", "FR", "LU", "AR", "CO", "CL", "CA", "CH"
        ),
        "pl" to setOf("PL"),
        "es" to setOf("US", "ES", "MX", "PA", "CR", "BR", "AR", "PE", "CO", "CL", "VE", "EC", "CA"),
        "ru" to setOf("RU", "UA", "KZ", "BY", "US"),
        "ko" to setOf("KR"),
        "ja" to setOf("JP"),
        "pt" to setOf("AO", "PT", "PA", "BR"),
        "zh" to setOf("HK", "CN", "TW"),
        "el" to setOf("GR", "CY"),
        "tr" to setOf("TR", "CY"),
        "hk" to setOf("HK", "CN", "TW")
    )
    override val goodForTrainPath = "${PagePaths.basePath}/book-and-manage/good-for-train.solo_continue"
    override val ckpParams = emptyMap<String, String>()
    override val hostSuffix = "${PagePaths.basePath}/book-and-manage/timetable-and-flight-status/flight-disruptions.solo_continue"
    override val extraPath = "${PagePaths.basePath}/book-and-manage/timetable-and-flight-status"
    override val queryString = ".todo.com"
    override val shareDomains = mapOf("https" to listOf("facebook.com","twitter.com"))
    override val countryCode = "xx"
    override val contactPath = "$rootPath/support/support.solo_continue"
}
