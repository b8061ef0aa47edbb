/*
 * Retrofit interface whose single call sends a GET to profile/info and emits one
 * ProfileDataResponse.
 */
package profile

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse
import retrofit2.http.GET

interface ProfileDataApi {

    @GET("profile/info")
    fun getProfileInfo(): Single<ProfileDataResponse>
}
