package account.profile

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow

interface ProfileStore {
    val profileFlow: Completable
    val pendingFlow: Completable
    val membershipStatusFlow: Flow<MembershipStatus>
    val accountTypeFlow: Flow<AccountType>
    val isLoaded: Boolean
    /**
     * get wraps the profile in Flowable, while getLast returns a plain ProfileData.
     */
    fun get(): Flowable<ProfileData>
    val last: ProfileData
}
