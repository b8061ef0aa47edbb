package app.servicecard

import Fx.ResponseBody
import com.ixlelia.lhgroupapp.profile.data.serviceCard.model.JalneTecResponse
import qy.Response
import uy.GET
import uy.Header
import uy.Query

internal interface ServiceCardService {
    /**
     * The STAT cookie value is sent as a header named STAT, not inside a Cookie header.
     */
    @GET("image")
    suspend fun fetchImage(
        @Header("STAT") statCookie: String,
        @Query("width") width: Int
    ): Response<ResponseBody>


    @GET("wallet/google/")
    suspend fun fetchJalneTec(@Header("STAT") statCookie: String): JalneTecResponse
}
