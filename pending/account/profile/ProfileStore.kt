package account.profile

import Qu.b_2
import Qu.h_2
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import ix.f

interface ProfileStore {
    fun getProfileFlow(): b_2
    fun getPendingFlow(): b_2
    fun getMembershipStatusFlow(): f<MembershipStatus>
    fun getAccountTypeFlow(): f<AccountType>
    fun isLoaded(): Boolean
    /**
     * get wraps the profile in h_2, while getLast returns a plain ProfileData.
     */
    fun get(): h_2<ProfileData>
    fun getLast(): ProfileData
}
