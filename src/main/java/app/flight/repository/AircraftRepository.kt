/*
 * Returns a Completable that deletes every aircraft row through the store and subscribes it on the
 * provider's dbIO scheduler.
 */
package app.flight.repository

import io.reactivex.rxjava3.core.Completable
import app.aircraft.AircraftDbStore
import app.coroutines2.DispatcherProvider

class AircraftRepository(
    private val aircraftDao: AircraftDbStore,
    private val schedulers: DispatcherProvider
) {
    fun observeAircraft(): Completable =
        aircraftDao
            .deleteAll()
            .subscribeOn(schedulers.dbIO())
}
