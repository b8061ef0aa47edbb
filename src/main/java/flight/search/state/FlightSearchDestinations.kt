package flight.search.state

import com.ixlelia.lhgroupapp.flightstatus.R

/** Destinations of the flight-status search flow that its screens navigate from. */
object FlightSearchDestinations {
    /** The results list, from which a card opens the flight detail. */
    val SEARCH: Int get() = R.id.flightStatusResultsFragment
}
