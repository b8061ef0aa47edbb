/*
 * Describes one passenger of a flight booking: identity, ticket, seat, check-in state, baggage,
 * booking class and membership levels. FlightBooking reads didCheckIn, baggage and
 * ongoingBookingClassUpgrade to derive its check-in state, its services and its upgrade check.
 * Equality covers all thirteen constructor values, and toString masks personal fields unless debug
 * output is on.
 */
package app.trip3

import app.defaults.RuntimeConfig
import app.flightstatus.baggage.Baggage
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class Passenger(
    val title: String?,
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
    val seat: String?,
    val didCheckIn: Boolean,
    val baggage: List<Baggage>?,
    var boardingGroup: String?,
    val mbpPrintChannel: PrintChannel,
    val bookingClass: BookingClass,
    val ongoingBookingClassUpgrade: BookingClass?,
    val membershipStatus: MembershipStatus,
    val membershipStatusForFlight: MembershipStatus
) {

    /**
     * Computed once at construction; a null baggage list counts as 0, and a list of two items
     * gives 2.
     */
    val baggageCount = baggage?.size ?: 0

    /** The class upgrade in progress, under the name the passenger rows read (and toString prints). */
    val upgradeBookingClass: BookingClass?
        get() = ongoingBookingClassUpgrade

    /** Whether the passenger has checked in (PassengerDocumentChecker's name for [didCheckIn]). */
    fun isCheckedIn() = didCheckIn

    override fun toString(): String {
        // The non-debug form masks title, names, ticket number, seat and boarding group but keeps
        // class, check-in, baggage and membership values; mbpPrintChannel is printed in neither
        // form.
        return if (RuntimeConfig.debugEnabled)
            "Passenger(title=$title, firstName=$firstName, lastName=$lastName, ticketNumber=$ticketNumber, seat=$seat, boardingGroup=$boardingGroup, bookingClas=$bookingClass, didCheckIn=$didCheckIn, baggage=$baggage, upgradeBookingClass=$ongoingBookingClassUpgrade, membershipStatus=$membershipStatus, membershipStatusForFlight=$membershipStatusForFlight)"
        else
            "Passenger(title=█████, firstName=█████, lastName=█████, ticketNumber=█████, seat=█████, boardingGroup=█████, bookingClas=$bookingClass, didCheckIn=$didCheckIn, ticketNumber=█████, baggage=$baggage, upgradeBookingClass=$ongoingBookingClassUpgrade, membershipStatus=$membershipStatus, membershipStatusForFlight=$membershipStatusForFlight)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Passenger) return false

        if (title != other.title) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (ticketNumber != other.ticketNumber) return false
        if (seat != other.seat) return false
        if (didCheckIn != other.didCheckIn) return false
        if (baggage != other.baggage) return false
        // boardingGroup is a var yet takes part in equals and hashCode, so changing it changes the
        // passenger's equality and hash while it sits in a hashed set or map.
        if (boardingGroup != other.boardingGroup) return false
        if (mbpPrintChannel != other.mbpPrintChannel) return false
        if (bookingClass != other.bookingClass) return false
        if (ongoingBookingClassUpgrade != other.ongoingBookingClassUpgrade) return false
        if (membershipStatus != other.membershipStatus) return false
        if (membershipStatusForFlight != other.membershipStatusForFlight) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title starts the hash at 0, and every later nullable value adds 0 when null, in
        // the same order as equals, so equal passengers hash alike.
        var result = title?.hashCode() ?: 0
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (ticketNumber?.hashCode() ?: 0)
        result = 31 * result + (seat?.hashCode() ?: 0)
        result = 31 * result + didCheckIn.hashCode()
        result = 31 * result + (baggage?.hashCode() ?: 0)
        result = 31 * result + (boardingGroup?.hashCode() ?: 0)
        result = 31 * result + mbpPrintChannel.hashCode()
        result = 31 * result + bookingClass.hashCode()
        result = 31 * result + (ongoingBookingClassUpgrade?.hashCode() ?: 0)
        result = 31 * result + membershipStatus.hashCode()
        result = 31 * result + membershipStatusForFlight.hashCode()
        return result
    }


}
