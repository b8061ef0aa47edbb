/*
 * Stores and restores the flight status search criteria as a Serializable in an Android Bundle
 * under one private key.
 */
package flight.search.state

import android.os.Build
import android.os.Bundle
import app.flightstatus5.OldFlightStatusSearchCriteria as FlightStatusSearchCriteria

private const val SEARCH_CRITERIA_KEY = "SEARCH_CRITERIA_KEY"

fun restoreSearchCriteria(savedInstanceState: Bundle?): FlightStatusSearchCriteria? {
    return if (savedInstanceState != null) {
        // API 33 and up use the typed getSerializable, while older versions cast the untyped
        // result with as?, so a missing or mismatched value gives null.
        val searchCriteria =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(SEARCH_CRITERIA_KEY, FlightStatusSearchCriteria::class.java)
            } else {
                savedInstanceState.getSerializable(
                    SEARCH_CRITERIA_KEY
                ) as? FlightStatusSearchCriteria
            }
        searchCriteria
    } else {
        null
    }
}

fun saveSearchCriteria(outState: Bundle, searchCriteria: FlightStatusSearchCriteria) {
    outState.putSerializable(SEARCH_CRITERIA_KEY, searchCriteria)
}
