/*
 * Holds a flight DAO, a DB mapper and a dispatcher provider; FlightRepository receives it through
 * its constructor.
 */
package flight.db

import app.coroutines2.DispatcherProvider
import app.flight2.FlightDBMapper
import app.flight2.FlightDao

class FlightDBProvider(
  private val flightDao: FlightDao,
  private val flightDBMapper: FlightDBMapper,
  private val schedulers: DispatcherProvider
) {
}
