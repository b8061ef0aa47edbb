package app.flight.repository

import Qu.b_2
import app.aircraft.AircraftDbStore
import app.coroutines2.DispatcherProvider

class AircraftRepository(
    private val aircraftDao: AircraftDbStore,
    private val schedulers: DispatcherProvider
) {
    /**
     * The dispatcher from schedulers.dbIO() is passed along before the result is returned.
     */
    fun observeAircraft(): b_2 =
        aircraftDao
            .deleteAll()
            .L(schedulers.dbIO())
}
