package tellatro

import resources.R

/** Test tags of the airport chooser's views, as id resources (see testTagResId). */
object AirportTags {
    val SEARCH_INPUT: Int get() = R.id.airport_chooser_search_input
    val AIRPORT_NAME: Int get() = R.id.airport_chooser_airport_name
}
