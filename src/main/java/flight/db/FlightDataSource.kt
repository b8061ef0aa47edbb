/*
 * A single-method contract for loadFlights, implemented by FlightRepository.
 */
package flight.db
import io.reactivex.rxjava3.core.Completable


interface FlightDataSource {
      fun loadFlights(): Completable
}
