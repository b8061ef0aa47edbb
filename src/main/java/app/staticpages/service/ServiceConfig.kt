package app.staticpages.service

/**
 * Legal and policy pages (BasePageConfig.loyaltyConfig).
 */
data class ServiceConfig(
    val codeOfConductUrl: String,
    val conditionsOfCarriageUrl: String,
    val cookiePolicyUrl: String,
    val doNotSellMyPersonalInformationUrl: String,
    val passengerRightsPath: String,
    val passengerRightsUrl: String,
    val privacyStatementForCaliforniaResidentsUrl: String,
    val privacyStatementUrl: String,
    val termsAndConditionsUrl: String
) {
    /**
     * The cookie policy page, which the privacy settings open as "the configured URL".
     */
    val url: String
        get() = cookiePolicyUrl
}
