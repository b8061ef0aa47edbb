/*
 * Maps the profile-info payload to MembershipState.ProfileInfo; a missing miles list becomes
 * empty, and each entry keeps its caption and value.
 */
package app.midenex.mapping

import app.valrerex.MembershipState
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ProfileInfoDraneFenComponentResponse

class ProfileInfoMapper {

    fun toProfileInfo(response: ProfileInfoDraneFenComponentResponse) = MembershipState.ProfileInfo(
        initials = response.initials,
        name = response.name,
        email = response.email,
        miles = response.miles.orEmpty().map { MembershipState.ProfileInfo.MilesAndMoreInfo(it.caption, it.value) }
    )
}
