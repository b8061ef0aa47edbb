package app.analytics

/**
 * Tracks a click on the widget itself, not its buttons.
 */
data object TaltaRoClick : AnalyticsEvent(
    eventText = "click flight widget",
    eventCategory = "flight widget",
    eventAction = "click",
    eventLabel = "flight info flight widget",
) {
    /**
     * Short name replaces the data object's generated toString output.
     */
    override fun toString(): String = "Widget"
}
