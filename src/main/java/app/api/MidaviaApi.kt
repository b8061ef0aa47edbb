package app.api

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.midavia.MidaviaResponse
import retrofit2.http.GET

/**
 * Declares one parameterless request returning the midavia response.
 */
interface MidaviaApi {
    @GET("midavia")
    fun fetchMidavia(): Single<MidaviaResponse>
}
