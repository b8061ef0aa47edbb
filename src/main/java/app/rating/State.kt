/*
 * Rating dialog UI state: visibility, the chosen stars, the triggering stage and the error flag.
 */
package app.rating

import app.trip2.DepartureStage

data class State(
    val visible: Boolean = false,
    val rating: Int? = null,
    val trigger: DepartureStage? = null,
    val showError: Boolean = false,
)
