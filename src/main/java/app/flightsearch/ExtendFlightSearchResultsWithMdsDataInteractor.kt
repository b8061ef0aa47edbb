/*
 * Enriches flight search results by replacing each flight's airports and carriers with the
 * matching records from the airport and airline repositories. extendWithMdsData zips the given
 * list with one airline list and one airport list. It builds IATA-keyed maps from them and copies
 * each flight with the looked-up values. Lookups that miss leave the original values in place, as
 * do repository fetches that fail or complete without emitting.
 */
package app.flightsearch

import app.airport.AirportRepository
import app.coroutines2.DispatcherProvider
import app.trip3.Airline
import app.trip3.Flight
import airport2.Airport
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import repository.ItineraryCache

class ExtendFlightSearchResultsWithMdsDataInteractor(
    private val airportRepository: AirportRepository,
    private val airlineRepository: ItineraryCache,
    private val coreSchedulers: DispatcherProvider
) {

    private val Airline.iata: String get() = iataCode

    private val Airport.iata: String get() = iataCode

    private fun List<Airline>.toNamedMap(): Map<String, Airline> = associateBy { it.iata }

    @JvmName("toNamedAirportMap")
    private fun List<Airport>.toNamedMap(): Map<String, Airport> = associateBy { it.iata }

    /**
     * Both maps are built once per call, not once per flight; when two records share an IATA code,
     * associateBy keeps the last one.
     */
    private fun List<Flight>.extend(airlines: List<Airline>, airports: List<Airport>): List<Flight> {
        val names = airports.toNamedMap()
        val airlinesMap = airlines.toNamedMap()
        return map {
            val extendedOrigin = names[it.departureAirport.iata] ?: it.departureAirport
            val extendedDestination = names[it.arrivalAirport.iata] ?: it.arrivalAirport
            val extendedMarketingAirline = airlinesMap[it.marketingCarrier.iata] ?: it.marketingCarrier
            val extendedOperatingAirline = airlinesMap[it.operatingCarrier.iata] ?: it.operatingCarrier
            it.copy(
                departureAirport = extendedOrigin,
                arrivalAirport = extendedDestination,
                marketingCarrier = extendedMarketingAirline,
                operatingCarrier = extendedOperatingAirline
            )
        }
    }

    /**
     * firstOrError takes only the first emission, and any error becomes an empty list so the zip
     * still emits.
     */
    private fun fetchAirlines(): Single<List<Airline>> = airlineRepository.getAirlines().firstOrError().onErrorReturn { emptyList() }

    private fun fetchAirports(): Single<List<Airport>> = airportRepository.getAll().firstOrError().onErrorReturnItem(emptyList())

    /**
     * Subscribes on the computation scheduler; the result keeps the input order and size.
     */
    fun extendWithMdsData(flights: List<Flight>): Single<List<Flight>> {
        return Single.zip(
            Single.just(flights),
            fetchAirlines(),
            fetchAirports(),
            Function3 { t1, t2, t3 ->
                t1.extend(t2, t3)
            }
        ).subscribeOn(coreSchedulers.computation())
    }
}
