/*
 * Completes BaseStaticPagesConfig with a client ID, partner domains and a payment pattern, and
 * stays open so further configs can override them.
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.config.StaticPagesConfig

open class DefaultStaticPagesConfig constructor(
    staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : BaseStaticPagesConfig(staticPagesConfig, generalConfig) {
    override val clientId = ""
    /**
     * Matches text holding "/payment", "payment." or "pay.", for example "site/pay.html".
     */
    override val paymentPattern = Regex("(.*/payment.*)|(.*payment\\..*)|(.*pay\\..*)")
    override val partnerDomains = listOf(
            "",
            "entry-rules.example",
            "loyalty-club.example"
    )
}
