/*
 * Turns membership codes into MembershipStatus by exact, case-sensitive match; an explicit NONE, a
 * null and any unknown code all yield MembershipStatus.NONE.
 */
package app.booking.mapping

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class MembershipStatusMapper {
    fun toMembershipStatus(membershipStatus: String?): MembershipStatus =
        when (membershipStatus) {
            "FTL" -> MembershipStatus.FTL
            "HON" -> MembershipStatus.HON
            "SEN" -> MembershipStatus.SEN
            "BASE" -> MembershipStatus.BASE
            "INST" -> MembershipStatus.INST
            "NONE" -> MembershipStatus.NONE
            else -> MembershipStatus.NONE
        }
}
