package profile

import Uu.h_2
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * Parses the stored membership status string, including the empty string clearProfileData leaves.
 */
internal class MembershipStatusFunction(private val mapper: ProfileDataMapper) : h_2<String, MembershipStatus> {
    override fun apply(value: String): MembershipStatus {
        return mapper.parseMembershipStatus(value)
    }
}
