/*
 * Completes BaseLanguageFilteredStaticPagesConfig with a client ID, a payment pattern, and en and
 * de as excluded languages.
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.config.StaticPagesConfig

open class LanguageFilteredStaticPagesConfig: BaseLanguageFilteredStaticPagesConfig {
    override val clientId = "YOUR_CLIENT_ID"
    /**
     * Regex is case-sensitive, so the first branch needs "/Payment" with a capital P.
     */
    override val paymentPattern = Regex("(.*/Payment.*)|(.*payment\\..*)|(.*pay\\..*)")
    override val excludedLanguages = setOf("en", "de")

    constructor(
            staticPagesConfig: StaticPagesConfig,
            generalConfig: GeneralConfig
    ) : super(staticPagesConfig, generalConfig)
}
