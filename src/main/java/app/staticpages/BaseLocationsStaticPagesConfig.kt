/*
 * Builds a BasePageConfig whose language-to-country map comes from SupportedLocations, with fixed
 * paths under the book-and-manage section.
 */
package app.staticpages

import app.staticpages.config.StaticPagesConfig

abstract class BaseLocationsStaticPagesConfig constructor(
        staticPagesConfig: StaticPagesConfig,
        supportedLocations: SupportedLocations
): BasePageConfig() {
    override val staticPagesConfig = staticPagesConfig
    /**
     * The getter builds a new map on each read, but it is read only once here, at construction, so
     * this config keeps the map as it was then.
     */
    override val localeCountries = supportedLocations.supportedLocations
    override val goodForTrainPath = "${PagePaths.basePath}/book-and-manage/good-for-train.solo_continue"
    override val ckpParams = emptyMap<String, String>()
    override val hostSuffix = "${PagePaths.basePath}/book-and-manage/timetable-and-flight-status/flight-disruptions.solo_continue"
    override val extraPath = "${PagePaths.basePath}/book-and-manage/timetable-and-flight-status"
    override val queryString = ".home-carrier.example"
    override val shareDomains = mapOf("https" to listOf("facebook.com", "twitter.com"))
    override val countryCode = "xx"
    override val contactPath = "$rootPath/support/support.solo_continue"
}
