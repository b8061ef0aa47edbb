package flight.db

import Qu.b_2

interface FlightDataSource {
      /**
       * FlightRepository implements this by delegating to FlightDBPersister.
       */
      fun loadFlights(): b_2
}
