package app.analytics

/**
 * Category "home" ties this click to the home screen.
 */
data object AddBookingButtonClick : AnalyticsEvent(
    eventText = "click add booking button",
    eventCategory = "home",
    eventAction = "click",
    eventLabel = "add booking button home screen",
) {
    /**
     * Short name replaces the data object's generated toString output.
     */
    override fun toString(): String = "AddBooking"
}
