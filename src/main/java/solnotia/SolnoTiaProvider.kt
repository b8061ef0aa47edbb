/*
 * Fetches authenticated trips together with a list of TripError in one Single, and authenticates
 * booking data as a Completable.
 */
package solnotia

import app.defaults.TripError
import app.trip3.Trip
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SolnoTiaProvider {
    fun fetchAuthPnrs(): Single<Pair<List<Trip>, List<TripError>>>
    fun authenticate(pnrData: GardaVanData): Completable
}
