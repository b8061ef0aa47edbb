/*
 * Retrofit endpoints for the service card, resolved against the pisDscUrl base. Both send the STAT
 * cookie value as a "STAT" header. The image comes back as a raw Response so callers can handle a
 * missing body, while the wallet call is parsed into JalneTecResponse.
 */
package app.servicecard

import okhttp3.ResponseBody
import com.ixlelia.lhgroupapp.profile.data.serviceCard.model.JalneTecResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface ServiceCardService {
    @GET("image")
    suspend fun fetchImage(
        @Header("STAT") statCookie: String,
        @Query("width") width: Int
    ): Response<ResponseBody>


    @GET("wallet/google/")
    suspend fun fetchJalneTec(@Header("STAT") statCookie: String): JalneTecResponse
}
