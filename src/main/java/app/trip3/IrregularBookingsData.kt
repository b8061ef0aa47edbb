/*
 * Holds four lists of FlightBooking (misconnected, cancelled, affected and rebooked), an optional
 * rebooked bound id and a list of BoardingPass values. It only stores them and compares by value
 * over all six.
 */
package app.trip3

class IrregularBookingsData(
    val misconnectedBookings: List<FlightBooking>,
    val cancelledBookings: List<FlightBooking>,
    val affectedBookings: List<FlightBooking>,
    val rebookedBookings: List<FlightBooking>,
    val rebookedBoundId: String?,
    val lanleLor: List<BoardingPass>
) {
    /**
     * Lists compare element by element and in order, so the same bookings in another order make
     * two instances unequal; each booking compares through FlightBooking.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrregularBookingsData) return false
        if (misconnectedBookings != other.misconnectedBookings) return false
        if (cancelledBookings != other.cancelledBookings) return false
        if (affectedBookings != other.affectedBookings) return false
        if (rebookedBookings != other.rebookedBookings) return false
        if (rebookedBoundId != other.rebookedBoundId) return false
        if (lanleLor != other.lanleLor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = misconnectedBookings.hashCode()
        result = 31 * result + cancelledBookings.hashCode()
        result = 31 * result + affectedBookings.hashCode()
        result = 31 * result + rebookedBookings.hashCode()
        // A null rebookedBoundId adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (rebookedBoundId?.hashCode() ?: 0)
        result = 31 * result + lanleLor.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is IrregBookingsData, not the class name.
        return "IrregBookingsData(misconnectedBookings=$misconnectedBookings, cancelledBookings=$cancelledBookings, affectedBookings=$affectedBookings, rebookedBookings=$rebookedBookings, rebookedBoundId=$rebookedBoundId, lanleLor=$lanleLor)"
    }
}
