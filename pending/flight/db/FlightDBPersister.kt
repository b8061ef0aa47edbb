package flight.db

import Qu.b_2
import Qu.s_2
import app.coroutines2.DispatcherProvider
import app.flight2.FlightDBMapper
import app.flight2.FlightDao
import app.trip3.Flight

class FlightDBPersister(
  private val flightDao: FlightDao,
  private val flightDBMapper: FlightDBMapper,
  private val coreSchedulers: DispatcherProvider
) {

      fun loadFlights(): b_2 =
    flightDao.deleteAllRels()
      .L(coreSchedulers.dbIO)

      /**
       * Maps flights to DB rels, inserts them with insertRelsAsync, then applies dbIO to the
       * chain.
       */
      fun saveFlights(flights: List<Flight>): b_2 =
    s_2.s(flights)
      .t(flightDBMapper::toFlightDBRels)
      .n(flightDao::insertRelsAsync)
      .L(coreSchedulers.dbIO)
}
