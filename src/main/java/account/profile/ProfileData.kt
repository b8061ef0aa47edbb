/*
 * Immutable snapshot of one profile: its account type and membership status plus name, identifier,
 * loyalty card and birth date strings.
 */
package account.profile

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class ProfileData(
    val accountType: AccountType,
    val membershipStatus: MembershipStatus,
    val academicTitle: String,
    val firstName: String,
    val lastName: String,
    val uid: String,
    val loyaltyCardNumber: String,
    val dateOfBirthday: String
)
