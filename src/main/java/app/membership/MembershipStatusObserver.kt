/*
 * Passes the profile store's membership status flow straight through, so collectors see exactly
 * what the store emits.
 */
package app.membership

import account.profile.ProfileStore
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow

class MembershipStatusObserver(private val repository: ProfileStore) {

    fun observeMembershipStatus(): Flow<MembershipStatus> = repository.membershipStatusFlow
}
