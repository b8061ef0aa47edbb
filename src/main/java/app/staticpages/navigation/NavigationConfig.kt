package app.staticpages.navigation

/**
 * Trip planning pages (BasePageConfig.navigationConfig).
 */
data class NavigationConfig(
    val hotelAndTransferUrl: String,
    val loungesUrl: String,
    val petsUrl: String,
    val specialRequirementsUrl: String,
    val travelBriefingUrl: String,
    val travelClassesUrl: String
)
