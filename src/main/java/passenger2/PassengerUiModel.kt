/*
 * Carries one passenger's booking and display data, from which PassengerSectionMapper extracts the
 * section fields. hasOngoingFlightClassUpgrade is false for both a null and an empty upgrade
 * value. Field-by-field equals and hashCode cover all thirteen constructor values.
 */
package passenger2

import app.flightstatus3.PassengerStatus
import booking.mapping.PassengerVisibility

class PassengerUiModel(
    val legPositionOnGrid: Int,
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
    val seat: String?,
    val flightClass: String,
    val ongoingFlightClassUpgrade: String?,
    val pnr: String,
    val pnrStatus: PassengerStatus?,
    val nonAmadeusPnr: String,
    val editButtonState: PassengerVisibility,
    val passengerIndex: Int,
    val numberOfPassengers: Int
) {

    // properties
    val hasOngoingFlightClassUpgrade: Boolean
        get() = !ongoingFlightClassUpgrade.isNullOrEmpty()

    // override
    override fun equals(other: Any?): Boolean {
        // Compares every constructor value; two nullable fields count as equal when both are null.
        if (this === other) return true
        if (other !is PassengerUiModel) return false

        if (legPositionOnGrid != other.legPositionOnGrid) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (ticketNumber != other.ticketNumber) return false
        if (seat != other.seat) return false
        if (flightClass != other.flightClass) return false
        if (ongoingFlightClassUpgrade != other.ongoingFlightClassUpgrade) return false
        if (pnr != other.pnr) return false
        if (pnrStatus != other.pnrStatus) return false
        if (nonAmadeusPnr != other.nonAmadeusPnr) return false
        if (editButtonState != other.editButtonState) return false
        if (passengerIndex != other.passengerIndex) return false
        if (numberOfPassengers != other.numberOfPassengers) return false

        return true
    }

    /**
     * Uses the same field order as equals with a multiplier of 31. ticketNumber, seat,
     * ongoingFlightClassUpgrade and pnrStatus each add 0 when null, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = legPositionOnGrid.hashCode()

        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (ticketNumber?.hashCode() ?: 0)
        result = 31 * result + (seat?.hashCode() ?: 0)
        result = 31 * result + flightClass.hashCode()
        result = 31 * result + (ongoingFlightClassUpgrade?.hashCode() ?: 0)
        result = 31 * result + pnr.hashCode()
        result = 31 * result + (pnrStatus?.hashCode() ?: 0)
        result = 31 * result + nonAmadeusPnr.hashCode()
        result = 31 * result + editButtonState.hashCode()
        result = 31 * result + passengerIndex.hashCode()
        result = 31 * result + numberOfPassengers.hashCode()

        return result
    }

    /**
     * Names, ticketNumber, seat, flightClass, ongoingFlightClassUpgrade and pnr appear as fixed
     * text. pnrStatus, nonAmadeusPnr, editButtonState, the index, the count and the grid position
     * are interpolated.
     */
    override fun toString(): String {
        return "PassengerUiModel(" +
            "legPositionOnGrid=$legPositionOnGrid, " +
            "firstName='█████', " +
            "lastName='█████', " +
            "ticketNumber=█████, " +
            "seat=█████, " +
            "flightClass=█████, " +
            "ongoingFlightClassUpgrade:█████, " +
            "pnr:█████, " +
            "pnrStatus:$pnrStatus, " +
            "nonAmadeusPnr:$nonAmadeusPnr, " +
            "editButtonState$editButtonState, " +
            "passengerIndex='$passengerIndex', " +
            "numberOfPassengers=$numberOfPassengers)"
    }
}
