package app.analytics

/**
 * Category and label tie this click to the flight widget.
 */
data object SeeDetailsButtonClick : AnalyticsEvent(
    eventText = "click see details button",
    eventCategory = "flight widget",
    eventAction = "click",
    eventLabel = "see details button active flight widget",
) {
    /**
     * Short name replaces the data object's generated toString output.
     */
    override fun toString(): String = "SeeDetailsButton"
}
