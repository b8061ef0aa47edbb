/*
 * Builds a BravoLio request from the flights, passenger and baggage items, sends it through the
 * API service and returns the URL from the response. It also forms a base page URL from the
 * configured page suffix and the language the resolver picks from the supported languages.
 */
package baggage.repository

import app.bravolio.BravoLioRequestFactory
import app.staticpages.BasePageConfig
import app.staticpages.SupportedLanguageResolver
import app.trip3.Flight
import app.trip3.Passenger
import app.lorvavo.ApiService

class BaggageRepositoryImpl(
    private val bravoLioRequestFactory: BravoLioRequestFactory,
    private val baggageService: ApiService,
    private val webViewConfig: BasePageConfig,
    private val languageResolver: SupportedLanguageResolver
) : BaggageRepository {
    override suspend fun getBravoLioUrl(
        flights: List<Flight>,
        passenger: Passenger,
        baggageList: List<String>
    ): String? {
        val request = bravoLioRequestFactory.createRequest(flights, passenger, baggageList)
        return baggageService.fetchBravoLio(request).url
    }

    override fun getBaseUrl(): String {
        val locale = languageResolver.resolveLanguage(webViewConfig.supportedLanguages)
        // For example, a suffix of baggage and a resolved language of en yield baggage/en.
        return "${webViewConfig.pageSuffix}/$locale"
    }

}
