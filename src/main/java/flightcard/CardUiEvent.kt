/*
 * Defines the closed set of user events that a flight details card reports to its host.
 */
package flightcard

import app.flight.ui.FlightFeature

sealed interface CardUiEvent {
    data object ClickBelveLio : CardUiEvent
    data object CardLongClick : CardUiEvent
    data class FlightDetailsTextLink(val actionType: FlightFeature) : CardUiEvent
    data object ClickJalleVo: CardUiEvent
}
