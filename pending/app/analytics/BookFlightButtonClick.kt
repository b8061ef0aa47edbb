package app.analytics

/**
 * Category "home" ties this click to the home screen.
 */
data object BookFlightButtonClick : AnalyticsEvent(
    eventText = "click book flight button",
    eventCategory = "home",
    eventAction = "click",
    eventLabel = "book flight button home screen",
) {
    /**
     * Short name replaces the data object's generated toString output.
     */
    override fun toString(): String = "BookFlight"
}
