/*
 * Show event for the aircraft tracking button on flight rotations; its label carries the button's
 * visibility and the root entry.
 */
package app.analytics

data object FlightRotationsButtonShown: AnalyticsEvent(
    trackingEventName = "show aircraft tracking button",
    category = "flight rotations",
    action = "show"
) {
    fun withButtonVisibilityAndRootEntry(wasFound: Boolean,
                                         rootEntry: String): FlightRotationsButtonShown {
        // Example: wasFound=false with rootEntry="home" gives "display aircraft tracking button
        // disclaimer | rootEntry:home", stored on the shared instance.
        this.label =
            if (wasFound) "display aircraft tracking button visible |" +
                    " rootEntry:$rootEntry"
            else "display aircraft tracking button disclaimer |" +
                    " rootEntry:$rootEntry"
        return this
    }

    override fun toString(): String = "Rotations"
}
