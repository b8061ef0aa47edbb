/*
 * Holds what one passenger section displays and derives its position flags from passengerIndex and
 * numberOfPassengers. Equality and hashing cover all five constructor values.
 */
package passenger2

import app.common.isNotNull

class PassengerSectionUiModel(
    val firstName: String,
    val lastName: String,
    val seat: String?,
    private val passengerIndex: Int,
    private val numberOfPassengers: Int
) {

    // properties
    val hasSeat: Boolean
        get() = seat.isNotNull

    val isFirstPassenger: Boolean
        get() = passengerIndex == 0

    /**
     * True for the last slot: with 3 passengers that is index 2. With one passenger, index 0 is
     * first, last and single at once.
     */
    val isLastPassenger: Boolean
        get() = numberOfPassengers - 1 == passengerIndex

    /**
     * Depends only on the count, never on the index.
     */
    val isSinglePassenger: Boolean
        get() = numberOfPassengers == 1

    // override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerSectionUiModel) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (seat != other.seat) return false
        if (passengerIndex != other.passengerIndex) return false
        if (numberOfPassengers != other.numberOfPassengers) return false

        return true
    }

    /**
     * Combines the fields equals checks with a multiplier of 31; a null seat contributes 0.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()

        result = 31 * result + lastName.hashCode()
        result = 31 * result + (seat?.hashCode() ?: 0)
        result = 31 * result + passengerIndex.hashCode()
        result = 31 * result + numberOfPassengers.hashCode()

        return result
    }

    /**
     * Name and seat values are not interpolated into the output; only the index and the count are.
     */
    override fun toString(): String {
        return "PassengerSectionUiModel(" +
            "firstName='█████', " +
            "lastName='█████', " +
            "seat='█████' " +
            "passengerIndex='$passengerIndex', " +
            "numberOfPassengers=$numberOfPassengers)"
    }
}
