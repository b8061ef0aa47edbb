/*
 * Adapts ProfileDataMapper.parseMembershipStatus to an RxJava Function, so a Flowable of
 * membership-status strings can be mapped to MembershipStatus values.
 */
package profile

import io.reactivex.rxjava3.functions.Function
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

internal class MembershipStatusFunction(private val mapper: ProfileDataMapper) : Function<String, MembershipStatus> {
    override fun apply(value: String): MembershipStatus {
        return mapper.parseMembershipStatus(value)
    }
}
