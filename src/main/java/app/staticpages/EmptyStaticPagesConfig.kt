/*
 * Sets every value it overrides to an empty string, list or map, so any lookup by key in its maps
 * or lists finds nothing.
 */
package app.staticpages

import app.staticpages.config.StaticPagesConfig

class EmptyStaticPagesConfig constructor(
    staticPagesConfig: StaticPagesConfig
): BasePageConfig() {
    override val staticPagesConfig = staticPagesConfig
    override val clientId = ""
    override val partnerDomains = emptyList<String>()
    override val localeCountries = emptyMap<String, Set<String>>()
    override val ckpParams = emptyMap<String, String>()
    override val goodForTrainPath = ""
    override val hostSuffix = ""
    override val countryCode = ""
    override val contactPath = ""
    override val pageSuffix = ""
}
