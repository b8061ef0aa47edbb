/*
 * Declares the Retrofit endpoints for captcha, device and session calls, and AcResponseMapper
 * converts their bodies. Retrofit generates the implementation, and each suspend function sends
 * one request whose path resolves against the base URL.
 */
package lorvato.integration

import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerCaptchaEnabledResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerCaptchaSequenceResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerDeviceInfoResponse
import com.ixlelia.lhgroupapp.lorvato.data.request.AdvancedIntegratedServicesManagerSessionExistsResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AcService {

    @GET("ac/captcha/sequence")
    suspend fun getCaptchaSequence(): AdvancedIntegratedServicesManagerCaptchaSequenceResponse

    @GET("ac/device/info")
    suspend fun getDeviceInfo(): AdvancedIntegratedServicesManagerDeviceInfoResponse

    @GET("ac/captcha/enabled")
    suspend fun getCaptchaEnabled(): AdvancedIntegratedServicesManagerCaptchaEnabledResponse

    /**
     * Returns Unit, so any reply body is ignored and the caller sees only success or a thrown
     * error.
     */
    @POST("ac/device/connect")
    suspend fun connectDevice()

    /**
     * This path sits outside the ac paths, and the Accept header asks for JSON.
     */
    @GET("tpl/session_exists.json")
    @Headers("Accept: application/json")
    suspend fun getSessionExists(): AdvancedIntegratedServicesManagerSessionExistsResponse
}
