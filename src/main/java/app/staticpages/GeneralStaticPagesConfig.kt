/*
 * Extends GeneralPageConfig with a fixed client ID, three partner domains and a case-sensitive
 * payment pattern matching "/payment", "payment." or "pay.".
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.config.StaticPagesConfig

open class GeneralStaticPagesConfig constructor(staticPagesConfig: StaticPagesConfig, generalConfig: GeneralConfig):
    GeneralPageConfig(staticPagesConfig, generalConfig) {
    override val clientId = "YOUR_CLIENT_ID"
    override val paymentPattern = Regex("(.*/payment.*)|(.*payment\\..*)|(.*pay\\..*)")
    override val partnerDomains = listOf(
        "regional-carrier.example",
        "entry-rules.example",
        "loyalty-club.example"
    )
}
