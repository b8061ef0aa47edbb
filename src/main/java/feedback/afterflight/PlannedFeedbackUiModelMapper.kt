/*
 * Turns the keys of a flight map into strings in map order and ignores the values; an empty map
 * gives an empty list.
 */
package feedback.afterflight

import app.feedback.mapping.FlightDataForFeedbackUiModel
import feedback3.FlightKey

class PlannedFeedbackUiModelMapper {

    fun mapToFlightFeedbackIds(data: Map<FlightKey, FlightDataForFeedbackUiModel>): List<String> =
        data.entries
            .map { (flightKey, _) -> flightKey.toString() }
            .toList()
}
