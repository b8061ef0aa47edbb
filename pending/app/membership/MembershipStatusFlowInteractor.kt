package app.membership

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import account.profile.ProfileStore

/**
 * Exposes only the membershipStatus field of each profile read from the store.
 */
class MembershipStatusFlowInteractor(private val profileDataRepository: ProfileStore) {
    fun observeMembershipStatus(): Flow<MembershipStatus> {
        return ix.h_2.o(
            mx.g_2.a(profileDataRepository.get())
                .map { it.membershipStatus }
        )
    }
}
