/*
 * Completes BaseLocationsStaticPagesConfig with a client ID, a payment pattern matching
 * "/payment", "payment." or "pay.", and three partner domains, starting with home-carrier.example.
 */
package app.staticpages

import app.staticpages.config.StaticPagesConfig

open class LocationsStaticPagesConfig constructor(
    staticPagesConfig: StaticPagesConfig,
    supportedLocations: SupportedLocations
): BaseLocationsStaticPagesConfig(staticPagesConfig, supportedLocations) {
    override val clientId = "YOUR_CLIENT_ID"
    override val paymentPattern = Regex("(.*/payment.*)|(.*payment\\..*)|(.*pay\\..*)")
    override val partnerDomains = listOf(
        "home-carrier.example",
        "entry-rules.example",
        "loyalty-club.example"
    )
}
