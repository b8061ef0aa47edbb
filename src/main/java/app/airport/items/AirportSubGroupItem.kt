/*
 * An airport row shown under its city header, matched on the same fields as a result item: exact
 * IATA code, city code or country ignoring case, or a whole word of the airport or city name.
 */
package app.airport.items

import kotlin.ranges.IntRange
import app.tellatro.AirportItemUiModel
import app.common.containsWholeWord
import app.common.findAllOccurrences

data class AirportSubGroupItem(
    override val uiModel: AirportItemUiModel,
    val phraseOccurrences: List<IntRange> = emptyList(),
) : AirportItem() {
    /**
     * Returns a copy with the ranges where the constraint occurs in the display text; this item is
     * left unchanged.
     */
    override fun filter(constraint: String): AirportItem {
        val occurrences = uiModel.displayValue.findAllOccurrences(constraint)
        return copy(phraseOccurrences = occurrences)
    }

    override fun matches(constraint: String): Boolean =
        uiModel.iataCode.equals(constraint, ignoreCase = true)
                || uiModel.cityCode.equals(constraint, ignoreCase = true)
                || uiModel.airportName.containsWholeWord(constraint)
                || uiModel.cityName.containsWholeWord(constraint)
                || uiModel.countryName.equals(constraint, ignoreCase = true)
}
