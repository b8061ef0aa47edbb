package app.analytics

/**
 * Same eventText as CheckInButtonClick; category "home" keeps them apart.
 */
data object CheckInHomeClick : AnalyticsEvent(
    eventText = "click checkin button",
    eventCategory = "home",
    eventAction = "click",
    eventLabel = "checkin button home screen",
) {
    /**
     * Short name replaces the data object's generated toString output.
     */
    override fun toString(): String = "CheckIn"
}
