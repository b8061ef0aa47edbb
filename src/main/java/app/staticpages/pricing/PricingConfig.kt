package app.staticpages.pricing

/**
 * Status benefit pages (BasePageConfig.pricingConfig).
 */
data class PricingConfig(
    val baggageBenefitsUrl: String,
    val benefitsDuringTravelUrl: String,
    val exclusiveServicesUrl: String
)
