package flight.db

import app.coroutines2.DispatcherProvider
import app.flightbooking.FlightBookingIdProvider
import org.joda.time.DateTime
import Qu.b_2
import sv.a_2

class FlightRepository (

  private val flightBookingDao: FlightBookingIdProvider,
  private val now: a_2<DateTime>,
  private val schedulers: DispatcherProvider,
  private val flightDBProvider: FlightDBProvider,
  private val flightDBPersister: FlightDBPersister
) : FlightDataSource {

      /**
       * Delegates straight to flightDBPersister, so that class's dispatcher choice applies here
       * too.
       */
      override fun loadFlights(): b_2 = flightDBPersister.loadFlights()
}
