/*
 * Turns the profile store's reactive stream into a Flow of membership status.
 */
package app.membership

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.reactive.asFlow
import account.profile.ProfileStore

class MembershipStatusFlowInteractor(private val profileDataRepository: ProfileStore) {
    fun observeMembershipStatus(): Flow<MembershipStatus> {
        // distinctUntilChanged compares statuses with equals, so profile updates that leave the
        // status the same emit nothing downstream.
        return profileDataRepository.get().asFlow()
                .map { it.membershipStatus }
                .distinctUntilChanged()
    }
}
