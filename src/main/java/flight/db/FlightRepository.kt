/*
 * Implements FlightDataSource. loadFlights returns FlightDBPersister's Completable unchanged, so
 * its threading comes from that persister's subscribeOn.
 */
package flight.db

import app.coroutines2.DispatcherProvider
import app.flightbooking.FlightBookingIdProvider
import org.joda.time.DateTime
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider

class FlightRepository (

  private val flightBookingDao: FlightBookingIdProvider,
  private val now: Provider<DateTime>,
  private val schedulers: DispatcherProvider,
  private val flightDBProvider: FlightDBProvider,
  private val flightDBPersister: FlightDBPersister
) : FlightDataSource {

      override fun loadFlights(): Completable = flightDBPersister.loadFlights()
}
