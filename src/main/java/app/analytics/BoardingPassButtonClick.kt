package app.analytics

/**
 * Same eventText as LorvaToEnabled; the "flight widget" category distinguishes it.
 */
data object BoardingPassButtonClick : AnalyticsEvent(
    trackingEventName = "click boarding passes button",
    category = "flight widget",
    action = "click",
    label = "boarding passes button active flight widget",
) {
    /**
     * Short name replaces the data object's generated toString output.
     */
    override fun toString(): String = "BoardingPassButton"
}
