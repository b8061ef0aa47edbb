package account.profile

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow

interface ProfileStore {
    fun getProfileFlow(): Completable
    fun getPendingFlow(): Completable
    fun getMembershipStatusFlow(): Flow<MembershipStatus>
    fun getAccountTypeFlow(): Flow<AccountType>
    fun isLoaded(): Boolean
    /**
     * get wraps the profile in Flowable, while getLast returns a plain ProfileData.
     */
    fun get(): Flowable<ProfileData>
    fun getLast(): ProfileData
}
