/*
 * Holds one stored passenger of a flight booking, with check-in, boarding, print channel, booking
 * class and membership data. The passengerId is the sha1Hex of booking id, first name and last
 * name. It is computed once at construction, so a later change to flightBookingId does not change
 * it. toString hides personal fields unless RuntimeConfig.debugEnabled is set.
 */
package app.passenger3

import app.defaults.RuntimeConfig
import app.defaults.sha1Hex
import app.trip3.PrintChannel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class PassengerDB(
    var flightBookingId: String,
    val title: String?,
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
    val seat: String?,
    val didCheckIn: Boolean,
    var boardingGroup: String?,
    var mbpPrintChannel: PrintChannel,
    var membershipStatus: MembershipStatus,
    val bookingClassCode: String?,
    val bookingClassName: String?,
    val ongoingBookingClassUpgradeCode: String? = null,
    val ongoingBookingClassUpgradeName: String? = null,
    val membershipStatusForFlight: MembershipStatus
) {
    // Derived from booking id and passenger name; not part of equals/hashCode
    var passengerId: String = "$flightBookingId:$firstName:$lastName".sha1Hex()

    override fun toString(): String {
        // With debugging off, title, first name, last name, seat and boarding group are replaced
        // by a fixed mask. The ticket number and the booking class code and name are left out of
        // both forms.
        return if (RuntimeConfig.debugEnabled)
            "PassengerDB(id=$passengerId, flightBookingId=$flightBookingId, title=$title, firstName=$firstName, " +
                    "lastName=$lastName, seat=$seat, didCheckIn=$didCheckIn, boardingGroup=$boardingGroup, " +
                    "mbpPrintChannel=$mbpPrintChannel, upgradeBookingClassCode=$ongoingBookingClassUpgradeCode, " +
                    "upgradeBookingClassName=$ongoingBookingClassUpgradeName), membershipStatus=$membershipStatus"
        else
            "PassengerDB(id=$passengerId, flightBookingId=$flightBookingId, title=\u2588\u2588\u2588\u2588\u2588, firstName=\u2588\u2588\u2588\u2588\u2588, " +
                    "lastName=\u2588\u2588\u2588\u2588\u2588, seat=\u2588\u2588\u2588\u2588\u2588, didCheckIn=$didCheckIn, boardingGroup=\u2588\u2588\u2588\u2588\u2588, " +
                    "mbpPrintChannel=$mbpPrintChannel, upgradeBookingClassCode=$ongoingBookingClassUpgradeCode, " +
                    "upgradeBookingClassName=$ongoingBookingClassUpgradeName), membershipStatus=$membershipStatus"
    }

    companion object {
        /**
         * This is one shared instance with blank strings, null optionals and NONE statuses, and
         * PassengerDBRel uses it as its default. Because several of its fields are vars, a change
         * made through any default is seen by all of them.
         */
        val empty = PassengerDB(
            "", null, "", "", "", null, false, null, PrintChannel.NONE, MembershipStatus.NONE, null, null,
            membershipStatusForFlight = MembershipStatus.NONE
        )
    }
}
