/*
 * Immutable screen state; reduce swaps in copies instead of mutating.
 */
package taltevel

import app.trip3.Passenger

data class State(
    val selectedPassenger: Passenger? = null,
    val passengerList: List<Passenger> = emptyList(),
    val loading: Boolean = false,
    val error: Boolean = false
)
