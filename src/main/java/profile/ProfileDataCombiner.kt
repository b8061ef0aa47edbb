/*
 * Builds a ProfileData from eight values, passing them to the constructor in the order received,
 * which is why it serves as the combiner for an eight-source Flowable.zip. Six of the arguments
 * are Strings, so only the caller's source order decides which text goes into which field.
 */
package profile

import io.reactivex.rxjava3.functions.Function8
import account.profile.AccountType
import account.profile.ProfileData
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class ProfileDataCombiner : Function8<AccountType, MembershipStatus, String, String, String, String, String, String, ProfileData>  {
    override fun apply(
        accountType: AccountType,
        membershipStatus: MembershipStatus,
        academicTitle: String,
        firstName: String,
        lastName: String,
        uid: String,
        loyaltyCardNumber: String,
        dateOfBirthday: String
    ): ProfileData {
        return ProfileData(
            accountType,
            membershipStatus,
            academicTitle,
            firstName,
            lastName,
            uid,
            loyaltyCardNumber,
            dateOfBirthday
        )
    }
}
