package flightsearch

import android.os.Bundle
import app.flightstatus5.OldFlightStatusSearchCriteria

/** The key under which the flight-status search criteria are saved in a fragment's state. */
private const val SEARCH_CRITERIA_KEY = "flightsearch.search_criteria"

/** Saves [criteria] in this state bundle, for [restoreSearchCriteria] after recreation. */
fun Bundle.saveSearchCriteria(criteria: OldFlightStatusSearchCriteria) {
    putSerializable(SEARCH_CRITERIA_KEY, criteria)
}

/** The criteria saved by [saveSearchCriteria]; null without a bundle or without saved criteria. */
@Suppress("DEPRECATION")
fun Bundle?.restoreSearchCriteria(): OldFlightStatusSearchCriteria? =
    this?.getSerializable(SEARCH_CRITERIA_KEY) as? OldFlightStatusSearchCriteria

/** Function forms of [saveSearchCriteria] and [restoreSearchCriteria]. */
fun writeSearchCriteria(outState: Bundle, criteria: OldFlightStatusSearchCriteria) =
    outState.saveSearchCriteria(criteria)

fun readSearchCriteria(state: Bundle?): OldFlightStatusSearchCriteria? = state.restoreSearchCriteria()
