/*
 * Click event for the aircraft tracking button on flight rotations; withRootEntry("menu") sets the
 * label "aircraft tracking button | rootEntry:menu".
 */
package app.analytics

data object FlightRotationsClick: AnalyticsEvent(
    trackingEventName = "click aircraft tracking button",
    category = "flight rotations",
    action = "click"
) {
    fun withRootEntry(root: String): FlightRotationsClick {
        val label = "aircraft tracking button | rootEntry:$root"
        this.label = label
        return this
    }

    override fun toString(): String = "FlightRotations"
}
