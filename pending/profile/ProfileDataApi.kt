package profile

import Qu.s_2
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse
import uy.f

/**
 * Single call reading the "profile/info" path as a ProfileDataResponse.
 */
internal interface ProfileDataApi {

    @f("profile/info")
    fun getProfileInfo(): s_2<ProfileDataResponse>
}
