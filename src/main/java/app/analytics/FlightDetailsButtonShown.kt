/*
 * Show event for the aircraft tracking button on flight details, labelled per call by
 * withButtonVisibility.
 */
package app.analytics

data object FlightDetailsButtonShown: AnalyticsEvent(
    trackingEventName = "show aircraft tracking button",
    category = "flight details",
    action = "show"
) {
    fun withButtonVisibility(wasFound: Boolean): FlightDetailsButtonShown {
        // True picks the visible label and false the disclaimer one; the choice stays on the
        // singleton until overwritten.
        this.label =
            if (wasFound) "display aircraft tracking button visible"
            else "display aircraft tracking button disclaimer"
        return this
    }

    override fun toString(): String = "FlightDetails"
}
