package app.analytics

/**
 * Shares eventText with BoardingPassButtonClick; only category and label tell them apart.
 */
data object LorvaToEnabled : AnalyticsEvent(
    eventText = "click boarding passes button",
    eventCategory = "trip assistant",
    eventAction = "click",
    eventLabel = "boarding passes button active",
) {
    /**
     * Overrides the data object's generated toString, which would give the object name.
     */
    override fun toString(): String = "Enabled"
}
