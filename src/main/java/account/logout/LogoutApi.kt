/*
 * Declares a Retrofit POST to the logout endpoint that sends the given Origin header.
 */
package account.logout

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface LogoutApi {
    @POST("logout")
    fun logout(@Header("Origin") origin: String): Single<Response<Void>>
}
