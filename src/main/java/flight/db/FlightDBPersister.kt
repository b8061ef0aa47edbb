/*
 * Wraps FlightDao calls as RxJava Completables that subscribe on the dbIO scheduler. Nothing runs
 * until the caller subscribes. loadFlights returns the DAO's deleteAllRels Completable.
 */
package flight.db

import app.coroutines2.DispatcherProvider
import app.flight2.FlightDBMapper
import app.flight2.FlightDao
import app.trip3.Flight
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class FlightDBPersister(
  private val flightDao: FlightDao,
  private val flightDBMapper: FlightDBMapper,
  private val coreSchedulers: DispatcherProvider
) {

      fun loadFlights(): Completable =
    flightDao.deleteAllRels()
      .subscribeOn(coreSchedulers.dbIO())

      /**
       * Because subscribeOn is applied to the whole chain, the list mapping also runs on dbIO, not
       * only the insert.
       */
      fun saveFlights(flights: List<Flight>): Completable =
    Single.just(flights)
      .map(flightDBMapper::toFlightDBRels)
      .flatMapCompletable(flightDao::insertRelsAsync)
      .subscribeOn(coreSchedulers.dbIO())
}
