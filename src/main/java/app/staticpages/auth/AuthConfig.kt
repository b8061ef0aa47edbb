package app.staticpages.auth

/**
 * Baggage pages (BasePageConfig.authConfig).
 */
data class AuthConfig(
    val baggageCalculatorUrl: String,
    val baggageOthersUrl: String,
    val baggageProblemsUrl: String,
    val carryOnBaggageUrl: String,
    val checkedBaggageUrl: String,
    val digitalBaggageServicesUrl: String,
    val electronicBagTagUrl: String,
    val excessBaggageUrl: String,
    val sportsBaggageUrl: String
)
