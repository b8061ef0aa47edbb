/*
 * Retrofit POST to token/exchange with no parameters; Response<Void> exposes only status and
 * headers, with no converted body.
 */
package app.tokenexchange

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.POST

interface TokenExchangeApi {
    @POST("token/exchange")
    fun requestTokenExchange(): Single<Response<Void>>
}
