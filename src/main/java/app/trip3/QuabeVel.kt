/*
 * Models one bound of a trip: a record number, its ordered flight bookings and flags for
 * irregularity, catering, upgrades and baggage. Leg, origin, destination and passenger queries are
 * computed on demand from the booking list, and only transportMode is fixed at construction. Value
 * equality and hashing use the constructor properties, and the isEmpty checks depend on that
 * equality matching the EMPTY instance. toString hides the record number unless
 * RuntimeConfig.debugEnabled is set.
 */
package app.trip3

import app.defaults.RuntimeConfig
import catering.CateringPreorder
import fastlane.FastLane
import org.joda.time.DateTime
import org.joda.time.Period
import quabevel.BoundId
import quabevel.CheckInMethod

class QuabeVel(val tripPnr: String,
                val flightBookings: List<FlightBooking> = emptyList(),
                val duration: Period = Period.ZERO,
                val sequence: Int = 0,
                val isGroupBooking: Boolean = false,
                val irregOptions: List<CheckInMethod> = emptyList(),
                val fastLane: FastLane? = null,
                val bravoLioReportingAvailable: Boolean = false,
                val cateringPreorder: CateringPreorder? = null,
                val reservationExpiryDateTime: DateTime? = null,
                val isReservationConfirmationImpossibleDueToIrregularity: Boolean = false,
                val isEligibleForUpgrade: Boolean = false,
                val isBaggageDelayed: Boolean = false,
                val airportrUrl: String? = null
) {

    /**
     * Built once from the record number and bookings; groupCode below reads its key.
     */
    private val bookingGroup = BoundId.create(tripPnr, flightBookings)

    val groupCode: String = bookingGroup.key

    /** The bound's id: its group key, by which the bound store finds it. */
    val id: String
        get() = groupCode

    // TRAIN when every leg is a train, BUS when every leg is a bus, otherwise AIRCRAFT.
    // With no bookings both all() checks pass, so an empty bound reports TRAIN.
    val transportMode = if (flightBookings.all { it.flight.travelMode == TravelMode.TRAIN }) TravelMode.TRAIN 
                                else if (flightBookings.all { it.flight.travelMode == TravelMode.BUS }) TravelMode.BUS 
                                else TravelMode.AIRCRAFT

    /**
     * Structural comparison: any bound whose constructor values all match EMPTY (blank record
     * number, no bookings, all defaults) counts as empty, not only the EMPTY instance.
     */
    val isEmpty : Boolean
        get() = this == EMPTY

    fun hasMultipleBookings() = flightBookings.size > 1

    val isNotEmpty: Boolean
        get() = this != EMPTY

    val isReservationConfirmationImpossible: Boolean
        get() = isReservationConfirmationImpossibleDueToIrregularity

    val airportUrl: String?
        get() = airportrUrl

    /**
     * Flattens passengers across all bookings in booking order into a new list on each call; a
     * passenger on two bookings appears twice.
     */
    val segments: List<Passenger>
        get() {
        val passengers = mutableListOf<Passenger>()
        for (booking in flightBookings) {
            passengers.addAll(booking.passengers)
        }

        return passengers
    }

    /**
     * Checks booking inactivity; hasMarkedLeg checks a flag on the flight instead.
     */
    fun hasAnyFlaggedBooking(): Boolean {
        return flightBookings.any { it.isInactive() }
    }

    /**
     * Throws NoSuchElementException on a bound with no bookings, EMPTY included, because lastLeg
     * calls List.last().
     */
    val destinationCode: String
        get() = lastLeg.arrivalAirport.iataCode

    /**
     * Compares every constructor property. Derived values such as groupCode and transportMode are
     * not compared. Any property added here must also go into hashCode so equal bounds keep equal
     * hashes.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || this::class != o::class) return false

        val bound: QuabeVel = o as QuabeVel

        if (tripPnr != bound.tripPnr) return false
        if (flightBookings != bound.flightBookings) return false
        if (duration != bound.duration) return false
        if (sequence != bound.sequence) return false
        if (isGroupBooking != bound.isGroupBooking) return false
        if (irregOptions != bound.irregOptions) return false
        if (fastLane != bound.fastLane) return false
        if (bravoLioReportingAvailable != bound.bravoLioReportingAvailable) return false
        if (cateringPreorder != bound.cateringPreorder) return false
        if (reservationExpiryDateTime != bound.reservationExpiryDateTime) return false
        if (isReservationConfirmationImpossibleDueToIrregularity != bound.isReservationConfirmationImpossibleDueToIrregularity) return false
        if (isEligibleForUpgrade != bound.isEligibleForUpgrade) return false
        if (isBaggageDelayed != bound.isBaggageDelayed) return false
        if (airportrUrl != bound.airportrUrl) return false

        return true
    }

    val isBravoLioReportingAvailable: Boolean
        get() = bravoLioReportingAvailable

    /**
     * Like destinationCode, this throws on an empty booking list through firstLeg.
     */
    val originCode: String
        get() = firstLeg.departureAirport.iataCode

    /**
     * Standard 31-multiplier fold over the same properties equals compares; a null nullable
     * property contributes 0.
     */
    override fun hashCode(): Int {
        var result = tripPnr.hashCode()
        result = 31 * result + flightBookings.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + isGroupBooking.hashCode()
        result = 31 * result + irregOptions.hashCode()
        result = 31 * result + (fastLane?.hashCode() ?: 0)
        result = 31 * result + bravoLioReportingAvailable.hashCode()
        result = 31 * result + (cateringPreorder?.hashCode() ?: 0)
        result = 31 * result + (reservationExpiryDateTime?.hashCode() ?: 0)
        result = 31 * result + isReservationConfirmationImpossibleDueToIrregularity.hashCode()
        result = 31 * result + isEligibleForUpgrade.hashCode()
        result = 31 * result + isBaggageDelayed.hashCode()
        result = 31 * result + (airportrUrl?.hashCode() ?: 0)
        return result
    }

    val firstLeg: Flight
        get() = flightBookings.first().flight

    /**
     * Index is zero-based over bookings; an out-of-range index throws IndexOutOfBoundsException.
     */
    fun getLeg(index:Int): Flight {
        return flightBookings[index].flight
    }

    /**
     * Selects the first booking whose flight has a non-null linkId and returns that booking's
     * linkId; returns null when no flight has one or the list is empty.
     */
    fun findServiceInfo() = flightBookings.firstOrNull { it.flight.linkId != null }?.linkId

    val lastLeg: Flight
        get() = flightBookings.last().flight

    fun hasIrregOption(irregOption: CheckInMethod) = irregOptions.contains(irregOption)

    /**
     * Can be true while transportMode is AIRCRAFT. For example, one train leg plus one bus leg
     * fails both all() checks, so the mode is AIRCRAFT, yet this returns true.
     */
    fun hasSpecialLeg() = flightBookings.any { it.flight.travelMode != TravelMode.AIRCRAFT }

    fun hasMarkedLeg() = flightBookings.any { it.flight.isFlagged() }

    /** Some leg of the bound has a disruption (Flight.isIrregularLeg). */
    fun hasIrregularLeg() = flightBookings.any { it.flight.isIrregularLeg() }

    /**
     * Neither form prints fastLane or bravoLioReportingAvailable. The non-debug form replaces the
     * record number with a fixed mask.
     */
    override fun toString(): String {
        return if(RuntimeConfig.debugEnabled) {
            "Bound(tripPnr='$tripPnr', flightBookings=$flightBookings, duration=$duration, sequence=$sequence, isGroupBooking=$isGroupBooking, " +
            "irregOptions=$irregOptions, cateringPreorder=$cateringPreorder, reservationExpiryDateTime=$reservationExpiryDateTime, " +
            "isReservationConfirmationImpossibleDueToIrregularity=$isReservationConfirmationImpossibleDueToIrregularity, " +
            "isEligibleForUpgrade=$isEligibleForUpgrade, isBaggageDelayed=$isBaggageDelayed, airportrUrl=$airportrUrl)"
        } else {
            "Bound(tripPnr='\u2588\u2588\u2588\u2588\u2588', flightBookings=$flightBookings, duration=$duration, sequence=$sequence, isGroupBooking=$isGroupBooking, " +
            "irregOptions=$irregOptions, cateringPreorder=$cateringPreorder, reservationExpiryDateTime=$reservationExpiryDateTime, " +
            "isReservationConfirmationImpossibleDueToIrregularity=$isReservationConfirmationImpossibleDueToIrregularity, " +
            "isEligibleForUpgrade=$isEligibleForUpgrade, isBaggageDelayed=$isBaggageDelayed, airportrUrl=$airportrUrl)"
        }
    }

    companion object {
        /**
         * Constructed with a blank record number and all defaults; JvmStatic gives Java callers a
         * static getter.
         */
        @JvmStatic val EMPTY = QuabeVel("")

        /** [EMPTY] under the name the trip assistant's bound model reads. */
        val COMPANION: QuabeVel get() = EMPTY
    }
}
