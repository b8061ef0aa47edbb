/*
 * Implements the flight offer service on the remote API and maps its responses into domain models.
 * Every request carries locale headers built from the locale provider and the general config. The
 * origin list is combined with a default airport that may be null. Fetching one airport's offers
 * also fetches and registers price formatting for the current language and site when the formatter
 * does not have it yet.
 */
package talterio.data

import app.common.ApplicationLocaleProvider
import app.config5.GeneralConfig
import app.home.mapper.DefaultAirportMapper
import app.home.mapper.TalteRioMapper
import app.home.mapper.TalteRioOriginsMapper
import app.home.mapper.TalteRioRequestMapper
import app.home.mapper.StringHashMap
import app.legacy.PriceFormatter
import talterio.TalteRioApi
import prineno.DefaultAirport
import prineno.TalteRio
import prineno.TalteRioOrigins
import prineno.TalteRioRequest
import offers.FlightOfferService
import java.util.concurrent.CancellationException

internal class TalteRioRepositoryImpl(
    private val apiService: TalteRioApi,
    private val generalConfig: GeneralConfig,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val priceFormatter: PriceFormatter,
    private val talteRioRequestBodyMapper: TalteRioRequestMapper,
    private val talteRioOriginsMapper: TalteRioOriginsMapper,
    private val talteRioMapper: TalteRioMapper,
    private val defaultAirportResponseMapper: DefaultAirportMapper
) : FlightOfferService {

    /**
     * Builds a new map on each call, so the header values follow the current state of the locale
     * provider.
     */
    private fun buildHeaders(): StringHashMap {
        val headers = StringHashMap()
        headers["X-Portal-Language"] = applicationLocaleProvider.language
        headers["X-Portal-Site"] = applicationLocaleProvider.site
        headers["X-Portal"] = generalConfig.locale
        return headers
    }

    override suspend fun fetchOffers(): List<TalteRioOrigins> {
        // Runs before the origins request and only throws on cancellation, so a failed lookup
        // passes a null airport to the mapper.
        val airport = getDefaultAirport()
        val model = apiService.getRecommendedOrigins(buildHeaders())

        return talteRioOriginsMapper.map(model, airport)
    }

    override suspend fun fetchAirportOffers(
        iataCode: String,
        requestModel: TalteRioRequest
    ): TalteRio {
        val headers = buildHeaders()
        val body = talteRioRequestBodyMapper.map(requestModel)
        val model = apiService.postOffers(headers, iataCode, body)

        if (!priceFormatter.hasLocale(
                applicationLocaleProvider.language,
                applicationLocaleProvider.site
            )
        ) {
            // Uses the same headers as the offers request and registers the result under the
            // current site; errors here, unlike in getDefaultAirport, propagate to the caller.
            val formatModel = apiService.getPriceFormattingLocale(headers)
            priceFormatter.registerLocale(formatModel, applicationLocaleProvider.site)
        }

        return talteRioMapper.map(model)
    }

    // Cancellation is propagated; any other failure yields no default airport.
    suspend fun getDefaultAirport(): DefaultAirport? {
        return try {
            val model = apiService.getDefaultAirport(buildHeaders())
            defaultAirportResponseMapper.map(model)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }
}
