/*
 * Retrofit endpoint that posts grant type, refresh token and client id as form fields to ac/token
 * and emits the refresh response once as an Rx Single.
 */
package auth.api

import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshTokenResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RefreshTokenApi {

    @FormUrlEncoded
    @POST("ac/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String
    ): Single<RefreshTokenResponse>
}
