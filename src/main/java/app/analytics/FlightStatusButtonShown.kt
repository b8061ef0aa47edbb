package app.analytics

/**
 * Show event for the aircraft tracking button on flight status, labelled per call by
 * withButtonVisibilityStatus.
 */
data object FlightStatusButtonShown: AnalyticsEvent(
    trackingEventName = "show aircraft tracking button",
    category = "flight status",
    action = "show"
) {
    fun withButtonVisibilityStatus(wasFound: Boolean): FlightStatusButtonShown {
        // True picks the visible label and false the disclaimer one; the choice stays on the
        // singleton until overwritten.
        this.label =
            if (wasFound) "display aircraft tracking button visible"
            else "display aircraft tracking button disclaimer"
        return this
    }

    override fun toString(): String = "FlightStatus"
}
