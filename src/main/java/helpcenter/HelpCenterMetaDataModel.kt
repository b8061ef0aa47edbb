/*
 * Carries the target customer status, defaulting to MembershipStatus.NONE when omitted.
 */
package helpcenter

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class HelpCenterMetaDataModel(
    val targetCustomerStatus: MembershipStatus = MembershipStatus.NONE
)
