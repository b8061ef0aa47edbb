/*
 * Converts the nullable profile response into the domain ProfileData. Each missing string field is
 * replaced with emptyString(), and membership status is delegated to the injected mapper.
 */
package profile

import account.profile.AccountType
import account.profile.ProfileData
import app.booking.mapping.MembershipStatusMapper
import app.defaults.emptyString
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse

internal class ProfileDataMapper(private val membershipStatusMapper: MembershipStatusMapper) {
    /**
     * The response's dateOfBirth field is carried over as dateOfBirthday in the domain object.
     */
    fun mapToProfile(profileDataResponse: ProfileDataResponse): ProfileData {
        // Membership status is the only field that gets no default here, so the mapper receives
        // the response value unchanged.
        return ProfileData(
            accountType = parseAccountType(profileDataResponse.accountType ?: emptyString()),
            membershipStatus =
                membershipStatusMapper.toMembershipStatus(
                    profileDataResponse.membershipStatus,
                ),
            academicTitle = profileDataResponse.academicTitle ?: emptyString(),
            firstName = profileDataResponse.firstName ?: emptyString(),
            lastName = profileDataResponse.lastName ?: emptyString(),
            uid = profileDataResponse.uid ?: emptyString(),
            loyaltyCardNumber = profileDataResponse.loyaltyCardNumber ?: emptyString(),
            dateOfBirthday = profileDataResponse.dateOfBirth ?: emptyString(),
        )
    }

    /**
     * Matches the string exactly, case-sensitively, against the AccountType constant names. Any
     * name that is not a declared constant yields AccountType.EMPTY instead of throwing. For
     * example, "premium" falls back to EMPTY unless a constant has that exact spelling.
     */
    fun parseAccountType(accountType: String): AccountType {
        return try {
            AccountType.valueOf(accountType)
        } catch (e: IllegalArgumentException) {
            AccountType.EMPTY
        }
    }

    fun parseMembershipStatus(membershipStatus: String): MembershipStatus =
        membershipStatusMapper.toMembershipStatus(membershipStatus)
}
