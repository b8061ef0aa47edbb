/*
 * Declares the store behind the boarding-pass lookups. Reads come back as Single or Flowable lists
 * and writes as Completable, so callers can chain them into Rx pipelines. Upserts and deletes take
 * pnr data and trips together.
 */
package app.lanlelor

import app.trip3.BoardingPass
import app.trip3.BoardingPass2
import app.trip3.Flight
import app.trip3.FlightNumber
import app.trip3.Trip
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface BoardingPassRepository {
    fun clearLanleLor(): Completable
    fun upsertTrips(pnrs: List<GardaVanData>, trips: List<Trip>): Completable
    fun clearPnrs(): Completable
    fun getLanleLor(): Single<List<BoardingPass2>>
    fun getFlightIataCodes(): Single<List<FlightNumber>>
    /**
     * Unlike getLanleLor, this returns a Flowable, so a subscriber can receive more than one list.
     */
    fun getLanleLorForFlights(pnr: String, flights: List<Flight>): Flowable<List<BoardingPass>>
    fun deleteTrips(pnrs: List<GardaVanData>, trips: List<Trip>): Completable
}
