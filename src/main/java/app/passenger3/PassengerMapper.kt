/*
 * Converts between trip Passenger objects and their stored PassengerDBRel form, in both
 * directions. When writing, toPassengerDBRels builds each row with toPassengerDB and then maps the
 * baggage through BaggageDBMapper, keyed by the new row's passengerId. When reading, the flat
 * booking class columns are turned back into BookingClass objects. The booking class is always
 * rebuilt, even when both of its columns are null. The ongoing upgrade becomes null when both of
 * its columns are null.
 */
package app.passenger3

import app.common.isNotNull
import app.trip3.BookingClass
import app.trip3.Passenger
import baggage.BaggageDBMapper

class PassengerMapper(private val baggageDBMapper: BaggageDBMapper) {

    private fun PassengerDB.toBookingClass(): BookingClass =
        BookingClass(code = this.bookingClassCode, name = this.bookingClassName)

    /**
     * One non-null column is enough: code "C" with a null name gives BookingClass("C", null),
     * while both null gives no upgrade.
     */
    private fun PassengerDB.toUpgradeClass(): BookingClass? =
        if (this.ongoingBookingClassUpgradeCode.isNotNull() || this.ongoingBookingClassUpgradeName.isNotNull())
            BookingClass(
                code = this.ongoingBookingClassUpgradeCode,
                name = this.ongoingBookingClassUpgradeName
            )
        else
            null

    private fun toPassenger(passengerDBRel: PassengerDBRel) = Passenger(
        title = passengerDBRel.passengerDB.title,
        firstName = passengerDBRel.passengerDB.firstName,
        lastName = passengerDBRel.passengerDB.lastName,
        ticketNumber = passengerDBRel.passengerDB.ticketNumber,
        seat = passengerDBRel.passengerDB.seat,
        didCheckIn = passengerDBRel.passengerDB.didCheckIn,
        baggage = baggageDBMapper.toBaggage(passengerDBRel.baggageDB),
        boardingGroup = passengerDBRel.passengerDB.boardingGroup,
        mbpPrintChannel = passengerDBRel.passengerDB.mbpPrintChannel,
        bookingClass = passengerDBRel.passengerDB.toBookingClass(),
        ongoingBookingClassUpgrade = passengerDBRel.passengerDB.toUpgradeClass(),
        membershipStatus = passengerDBRel.passengerDB.membershipStatus,
        membershipStatusForFlight = passengerDBRel.passengerDB.membershipStatusForFlight
    )

    /**
     * When the passenger has no ongoing upgrade, its code and name are both stored as null, and
     * toUpgradeClass reads that back as null.
     */
    fun toPassengerDB(passenger: Passenger, flightBookingDBId: String) = PassengerDB(
        flightBookingId = flightBookingDBId,
        title = passenger.title,
        firstName = passenger.firstName,
        lastName = passenger.lastName,
        ticketNumber = passenger.ticketNumber,
        seat = passenger.seat,
        didCheckIn = passenger.didCheckIn,
        boardingGroup = passenger.boardingGroup,
        mbpPrintChannel = passenger.mbpPrintChannel,
        membershipStatus = passenger.membershipStatus,
        bookingClassCode = passenger.bookingClass.code,
        bookingClassName = passenger.bookingClass.name,
        ongoingBookingClassUpgradeCode = passenger.ongoingBookingClassUpgrade?.code,
        ongoingBookingClassUpgradeName = passenger.ongoingBookingClassUpgrade?.name,
        membershipStatusForFlight = passenger.membershipStatusForFlight
    )

    /**
     * The row is built first because the baggage rows are keyed by its passengerId, which is
     * hashed from the booking id and the names.
     */
    private fun toPassengerDBRel(flightBookingDBId: String, passenger: Passenger) =
        toPassengerDB(passenger, flightBookingDBId).let { passengerDB ->
            PassengerDBRel(
                passengerDB = passengerDB,
                baggageDB = baggageDBMapper.toBaggageDB(passengerDB.passengerId, passenger.baggage)
            )
        }

    /**
     * Every passenger gets the same booking id, and the output keeps the order of the input list.
     */
    fun toPassengerDBRels(flightBookingDBId: String, passengers: List<Passenger>): List<PassengerDBRel> =
        passengers.map { toPassengerDBRel(flightBookingDBId, it) }

    fun toPassengers(passengerDBRels: List<PassengerDBRel>): List<Passenger> =
        passengerDBRels.map {
            toPassenger(it)
        }
}
