package flight.search.state

import com.ixlelia.lhgroupapp.R

/** Navigation destinations the flight status feature opens from outside its own screens. */
object FlightStatusDestinations {
    /** The flight status search screen, the start of the flight status graph. */
    val flightStatus: Int = R.id.flightStatusDestination
}
