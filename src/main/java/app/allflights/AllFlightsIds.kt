package app.allflights

/** View and test-tag ids of the trips tab's past-flight cards. */
object AllFlightsIds {
    @JvmField val pastFlightCardContent: Int = R.id.pastFlightCardContent
    @JvmField val middleStatus: Int = R.id.middleStatus
    @JvmField val departureStatus: Int = R.id.departureStatus
    @JvmField val arrivalStatus: Int = R.id.arrivalStatus
}
