/*
 * Retrofit endpoints on the relative path help-center: GET fetches the menu, and POST sends a
 * request body, yet both return the same menu response type. Headers come per call as a map, and
 * both are suspend functions.
 */
package app.helpcenter3

import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface HelpCenterApi {
    @GET("help-center")
    suspend fun getHelpCenterMenu(@HeaderMap headers: Map<String, String>): HelpCenterMenuResponse

    @POST("help-center")
    suspend fun postHelpCenterRequest(
        @HeaderMap headers: Map<String, String>,
        @Body body: HelpCenterRequestBody
    ): HelpCenterMenuResponse
}
