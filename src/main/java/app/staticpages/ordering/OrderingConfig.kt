package app.staticpages.ordering

/**
 * Travel preparation pages (BasePageConfig.orderingConfig).
 */
data class OrderingConfig(
    val immigrationRegulationsUrl: String,
    val specialCareUrl: String,
    val travelBriefingUrl: String
)
