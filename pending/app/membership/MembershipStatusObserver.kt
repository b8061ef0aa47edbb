package app.membership

import account.profile.ProfileStore
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import ix.f

class MembershipStatusObserver(private val repository: ProfileStore) {

    /**
     * Exposes the store's membership status flow without mapping it.
     */
    fun observeMembershipStatus(): f<MembershipStatus> = repository.membershipStatusFlow
}
