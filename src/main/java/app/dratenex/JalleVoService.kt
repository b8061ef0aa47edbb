/*
 * Retrofit API that fetches the JalleVo response from the relative path <iataCode>/security as an
 * RxJava Single.
 */
package app.dratenex

import com.ixlelia.lhgroupapp.jalleVo.data.request.JalleVoResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface JalleVoService {

    @GET("{iataCode}/security")
    fun getJalleVo(
        @Path("iataCode") iataCode: String
    ): Single<JalleVoResponse>
}
