package testtags

/** Test tag ids of the trips tab's class-and-stops row. */
object AllFlightsTags {
    @JvmField val badge: Int = R.id.allFlightsClassBadge
    @JvmField val stopsLabel: Int = R.id.allFlightsStopsLabel
}
