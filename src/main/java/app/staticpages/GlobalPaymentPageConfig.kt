/*
 * Completes GlobalPageConfig with a client id, partner domains and a payment pattern whose
 * alternatives cover /payment paths, payment. or pay. hosts, and /Summary paths.
 */
package app.staticpages

import app.config5.GeneralConfig
import app.staticpages.config.StaticPagesConfig

/**
 * Configuration for payment page
 */
open class GlobalPaymentPageConfig(
    staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : GlobalPageConfig(staticPagesConfig, generalConfig) {

    override val clientId = "YOUR_CLIENT_ID"

    /** Patterns matching payment page URLs */
    override val paymentPattern = "(.*/payment.*)|(.*payment\\..*)|(.*pay\\..*)|(.*/Summary.*)".toRegex()

    override val partnerDomains = listOf(
        "carrier-two.example",
        "entry-rules.example",
        "loyalty-program.example"
    )
}
