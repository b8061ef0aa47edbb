/*
 * Wraps one booked flight with its passengers and derives what the booking shows: an effective
 * status, baggage services, check-in progress and whether a group carrier operates it. Status is
 * the pivot, because a cancelled flight overrides the PNR status, and three private flags are
 * fixed from that result when the object is built. Equality and hashing cover the eight
 * constructor values, and toString hides the PNR unless debug output is on.
 */
package app.trip3

import app.airline.model.ResourceAvailability
import app.defaults.RuntimeConfig
import app.flightstatus.baggage.Baggage
import app.flightstatus3.PassengerStatus
import app.rebooking.link.LinkId
import app.transfer3.Transfer

class FlightBooking(
    val tripPnr: String,
    val pnrStatus: PassengerStatus,
    val flight: Flight,
    val passengers: List<Passenger>,
    val ixbeRio: IxbeRio,
    val calteVio: ResourceAvailability,
    val transfer: Transfer?,
    val amadeusFlightId: String
) {

    /**
     * Read fresh on each access, so a flight reporting cancelled wins over whatever pnrStatus
     * says; otherwise pnrStatus is returned unchanged.
     */
    val status: PassengerStatus
        get() = if (flight.isCancelled()) PassengerStatus.CANCELLED else pnrStatus

    /** The booked flight is cancelled. */
    val isCancelled: Boolean
        get() = flight.isCancelled()

    /**
     * Unlike status, this flag and the next two are computed once, during construction, from the
     * status at that moment; a later answer from flight.isCancelled() would not change them.
     */
    private val inactiveFlag = status == PassengerStatus.CANCELLED || status == PassengerStatus.NOT_POSSIBLE

    private val confirmedFlag = status == PassengerStatus.CONFIRMED

    private val flownFlag = status == PassengerStatus.FLOWN

    val services: List<Baggage>
        get() {
            // Passengers with null baggage add nothing, and the rest are joined in passenger
            // order, so lists of 2 and 1 items give 3 services.
            return passengers.mapNotNull { it.baggage }.flatten()
        }

    val serviceCount: Int
        get() = services.size

    val linkId: LinkId?
        get() = flight.linkId

    val checkInState: CheckInState
        get() {
            val checkedInFlags = checkedInFlags()
            return when {
            // Order matters here: with no passengers, all() on the empty list is true, so an empty
            // booking reports ALL and never NONE. Flags [true, false] fail both tests and give
            // SOME.
            checkedInFlags.all { it } -> CheckInState.ALL
            checkedInFlags.none { it } -> CheckInState.NONE
            else -> CheckInState.SOME
        }
        }

    private fun checkedInFlags() = passengers.map { it.didCheckIn }

    val firstPassenger: Passenger?
        get() = passengers.firstOrNull()

    fun countCheckedIn(): Int {
        return passengers.count { it.didCheckIn }
    }

    fun matchesLink(linkId: LinkId): Boolean {
        return this.linkId == linkId
    }

    fun hasFlaggedService(): Boolean {
        // True when any baggage item of any passenger has checkedIn set; false when there are no
        // services.
        return services.any { it.checkedIn }
    }

    fun hasSpecialPassenger(): Boolean {
        return passengers.any { it.ongoingBookingClassUpgrade != null }
    }

    fun isInactive(): Boolean {
        return inactiveFlag
    }

    fun isOperatedByGroupCarrier(): Boolean {
        // Only aircraft legs are checked; every other travel mode returns false whatever the
        // carrier code.
        if (flight.travelMode == TravelMode.AIRCRAFT) {
            return groupCarrierCodes
                .any { groupCode -> groupCode == flight.operatingCarrier.iataCode }
        }
        return false
    }

    enum class CheckInState {NONE, SOME, ALL}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightBooking) return false
        if (tripPnr != other.tripPnr) return false
        if (pnrStatus != other.pnrStatus) return false
        if (flight != other.flight) return false
        if (passengers != other.passengers) return false
        if (ixbeRio != other.ixbeRio) return false
        if (calteVio != other.calteVio) return false
        if (transfer != other.transfer) return false
        if (amadeusFlightId != other.amadeusFlightId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tripPnr.hashCode()
        result = 31 * result + pnrStatus.hashCode()
        result = 31 * result + flight.hashCode()
        result = 31 * result + passengers.hashCode()
        result = 31 * result + ixbeRio.hashCode()
        result = 31 * result + calteVio.hashCode()
        result = 31 * result + (transfer?.hashCode() ?: 0)
        result = 31 * result + amadeusFlightId.hashCode()
        return result
    }

    override fun toString(): String {
        // Outside debug mode the PNR is masked; pnrStatus and amadeusFlightId are printed in
        // neither form.
        return if (RuntimeConfig.debugEnabled)
            "FlightBooking(tripPnr='$tripPnr', flight=$flight, passengers=$passengers, ixbeRio=$ixbeRio, calteVio=$calteVio, transfer=$transfer)"
        else
            "FlightBooking(tripPnr='█████', flight=$flight, passengers=$passengers, ixbeRio=$ixbeRio, calteVio=$calteVio, transfer=$transfer)"
    }

    companion object {
        /**
         * Compared against the operating carrier's iataCode in isOperatedByGroupCarrier.
         */
        private val groupCarrierCodes = arrayOf("LX", "SN", "OS", "LH")
    }
}
