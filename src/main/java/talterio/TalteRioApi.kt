/*
 * Retrofit service for the default airport, recommended origins, fare offers and price formatting
 * locale. Every call is a suspend function that takes a header map built by the caller. A non-2xx
 * response makes the call throw HttpException instead of returning a body.
 */
package talterio

import app.home.mapper.StringHashMap
import com.ixlelia.lhgroupapp.home.data.model.DefaultAirportResponse
import com.ixlelia.lhgroupapp.home.data.model.TalteRioOriginsListResponse
import com.ixlelia.lhgroupapp.home.data.model.TalteRioRequestBody
import com.ixlelia.lhgroupapp.home.data.model.TalteRioResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingLocaleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface TalteRioApi {

    @GET("secured/api/core/booking/defaultairport")
    suspend fun getDefaultAirport(
        @HeaderMap talteRioHeaders: StringHashMap
    ): DefaultAirportResponse

    @GET("secured/api/bestprice/fareteaser/recommend")
    suspend fun getRecommendedOrigins(
        @HeaderMap talteRioHeaders: StringHashMap
    ): TalteRioOriginsListResponse

    /**
     * iataCode is URL-encoded into the {iata_code} path segment, and the request body is
     * serialized by the configured converter.
     */
    @POST("secured/api/bestprice/fareteaser/offers/{iata_code}")
    suspend fun postOffers(
        @HeaderMap talteRioHeaders: StringHashMap,
        @Path("iata_code") iataCode: String,
        @Body talteRioRequestBody: TalteRioRequestBody
    ): TalteRioResponse

    /**
     * Unlike the other three endpoints, this path has no "secured/" prefix.
     */
    @GET("api/catalogs/localeData")
    suspend fun getPriceFormattingLocale(
        @HeaderMap talteRioHeaders: StringHashMap
    ): PriceFormattingLocaleResponse
}
