package app.analytics

/**
 * Same eventText as LorvaToEnabled; the "flight widget" category distinguishes it.
 */
data object BoardingPassButtonClick : AnalyticsEvent(
    eventText = "click boarding passes button",
    eventCategory = "flight widget",
    eventAction = "click",
    eventLabel = "boarding passes button active flight widget",
) {
    /**
     * Short name replaces the data object's generated toString output.
     */
    override fun toString(): String = "BoardingPassButton"
}
