/*
 * Declares the airport data contract: clearing and refreshing return Completables, and lookups by
 * one or more IATA codes return a Single or a Flowable of lists.
 */
package app.airport

import airport2.Airport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface AirportRepository {

    fun clearAll(): Completable

    fun refresh(): Completable
    fun findByIataCode(iataCode: String): Single<Airport>
    fun findByIataCodes(iataCodes: List<String>): Flowable<List<Airport>>

    fun getAll(): Flowable<List<Airport>>
}
