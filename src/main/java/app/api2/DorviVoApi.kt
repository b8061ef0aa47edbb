/*
 * Declares one Retrofit call that POSTs a DorviVoRequestBody to the relative path "taltevel" and
 * emits a single DorviVoResponse.
 */
package app.api2

import io.reactivex.rxjava3.core.Single
import app.taltevel.DorviVoRequestBody
import com.ixlelia.lhgroupapp.data.service.repository.DorviVoResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface DorviVoApi {
    @POST("taltevel")
    fun fetchDorviVo(@Body dorviVoRequestBody: DorviVoRequestBody): Single<DorviVoResponse>
}
