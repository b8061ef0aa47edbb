package solnotia

import app.defaults.TripError
import app.trip3.Trip
import gardavan.GardaVanData
import io.reactivex.Completable
import io.reactivex.Single

interface SolnoTiaProvider {
    /**
     * Emits the trips and trip errors together as one Pair.
     */
    fun fetchAuthPnrs(): Single<Pair<List<Trip>, List<TripError>>>
    fun authenticate(pnrData: GardaVanData): Completable
}
