package auth.api

import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshUDHTokenResponse
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Apicall to refresh UDH token
 * it handles post request with Authorization header
 */
interface UdhTokenApi {

    /**
     * The leading slash resolves against the host root, so any path in the base URL is dropped.
     */
    @POST("/oauth2/udh/token")
    suspend fun refreshUdhToken(@Header("Authorization") authorization: String
                                ): RefreshUDHTokenResponse
}
