/*
 * Resolves a booking origin and destination to airports, then saves the ones found as recent
 * airport searches and passes the lookup result on unchanged. The saves start only after the
 * lookup emits, and the result is emitted only after the saves complete.
 */
package booking.airportselection

import airport2.LocationType
import app.teldedor.IxriNorSaver
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SelectAirportPairInteractor(
    private val findOriginDestinationAirportsInteractor: OriginDestinationAirportsInteractor,
    private val saveAsRecentAirportInteractor: IxriNorSaver
) {

    fun selectAirports(
        origin: BookingAirport,
        destination: BookingAirport
    ): Single<AirportSearchResult> = findOriginDestinationAirportsInteractor
        .findOriginDestinationAirports(
            originIataCode = origin.iataCode,
            destinationIataCode = destination.iataCode
        )
        .flatMap { result ->
            when (result) {
                is AirportSearchResult.AllFound -> saveAirportPair(result)
                is AirportSearchResult.DestinationFound -> saveDestinationAirport(result)
                // Nothing was found, so nothing is saved and the result passes straight through.
                AirportSearchResult.NotFound -> Single.just(result)
            }
        }

    /**
     * Saves the origin before the destination. andThen starts the second save only after the first
     * completes, and an error in either save fails the returned Single.
     */
    private fun saveAirportPair(
        result: AirportSearchResult.AllFound
    ): Single<AirportSearchResult.AllFound> = saveRecentAirport(
        iataCode = result.originAirport.iataCode
    )
        .andThen(
            saveRecentAirport(
                iataCode = result.destinationAirport.iataCode
            )
        )
        .toSingleDefault(result)

    private fun saveDestinationAirport(
        result: AirportSearchResult.DestinationFound
    ): Single<AirportSearchResult.DestinationFound> = saveRecentAirport(
        iataCode = result.destinationAirport.iataCode
    )
        .toSingleDefault(result)

    /**
     * Every save is recorded with LocationType.AIRPORT, whichever end of the route it came from.
     */
    private fun saveRecentAirport(iataCode: String): Completable = saveAsRecentAirportInteractor.saveSearch(
        iataCode = iataCode,
        type = LocationType.AIRPORT
    )
}
