/*
 * Retrofit interface with two GET endpoints; each returns an RxJava Single that emits one parsed
 * response body or signals an error.
 */
package app.config2

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse
import com.ixlelia.lhgroupapp.core.api.config.protection.ProtectionExceptionsResponse
import retrofit2.http.GET

interface ConfigApi {
    @GET("configuration/android")
    fun fetchRemoteConfig(): Single<RemoteConfigResponse>

    @GET("configuration/protection/exceptions")
    fun fetchProtectionExceptions(): Single<ProtectionExceptionsResponse>
}
