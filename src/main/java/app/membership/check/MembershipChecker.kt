package app.membership.check

import account.profile.ProfileStore
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * Tells whether the signed-in profile holds a membership status above the base one (the menus show
 * their status section only then). Reads the profile store on every call.
 */
class MembershipChecker(private val profileStore: ProfileStore) {

    fun isMembershipAboveBase(): Boolean = when (profileStore.last.membershipStatus) {
        MembershipStatus.NONE, MembershipStatus.BASE -> false
        else -> true
    }
}
