/*
 * Service card widget data, where an active membership needs both a status other than NONE and a
 * non-empty card number.
 */
package home.state

import app.defaults.emptyString
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class ServiceCardWidgetUiModel(
    val cardNumber: String = emptyString(),
    val membershipStatus: MembershipStatus = MembershipStatus.NONE,
) {
    fun hasActiveMembership(): Boolean =
        membershipStatus != MembershipStatus.NONE && cardNumber.isNotEmpty()
}
