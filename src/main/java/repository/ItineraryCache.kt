/*
 * Declares an airline cache: a stream for reading the airlines and a Completable that refreshes
 * them.
 */
package repository

import app.trip3.Airline
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface ItineraryCache {

    fun getAirlines(): Flowable<List<Airline>>

    fun refreshAirlines(): Completable
}
