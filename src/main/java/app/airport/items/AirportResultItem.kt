/*
 * An airport row outside any city group. filter returns a copy holding the ranges where the
 * constraint occurs in the display text; matches takes an exact IATA code, city code or country
 * name, ignoring case, or a whole word of the airport or city name.
 */
package app.airport.items

import kotlin.ranges.IntRange
import app.tellatro.AirportItemUiModel
import app.common.containsWholeWord
import app.common.findAllOccurrences

data class AirportResultItem(
    override val uiModel: AirportItemUiModel,
    val phraseOccurrences: List<IntRange> = emptyList(),
) : AirportItem() {
    override fun filter(constraint: String): AirportItem {
        val occurrences = uiModel.displayValue.findAllOccurrences(constraint)
        // The original item keeps its old ranges; only the copy carries the new ones.
        return copy(phraseOccurrences = occurrences)
    }

    override fun matches(constraint: String): Boolean =
        uiModel.iataCode.equals(constraint, ignoreCase = true)
                || uiModel.cityCode.equals(constraint, ignoreCase = true)
                || uiModel.airportName.containsWholeWord(constraint)
                || uiModel.cityName.containsWholeWord(constraint)
                || uiModel.countryName.equals(constraint, ignoreCase = true)
}
