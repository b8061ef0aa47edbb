/*
 * Translates a domain membership status into the level used by phone contact options. SEN, HON and
 * FTL map to named levels, and INST, BASE and NONE all become UNKNOWN.
 */
package app.feedback.presenter

import app.badge.MilesAndMoreStatus as MembershipLevel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class MembershipStatusMapper {

    fun toMembershipLevel(item: MembershipStatus) = when (item) {
        MembershipStatus.SEN -> MembershipLevel.SENATOR
        MembershipStatus.HON -> MembershipLevel.HON
        MembershipStatus.FTL -> MembershipLevel.FREQUENT_TRAVELLER
        MembershipStatus.INST, MembershipStatus.BASE, MembershipStatus.NONE -> MembershipLevel.UNKNOWN
    }
}
