/*
 * A city row in the airport list; filter returns a copy recording where the constraint occurs in
 * the display text, and matches takes an exact city code or country name, or a whole word of the
 * city name.
 */
package app.airport.items

import kotlin.ranges.IntRange
import app.tellatro.AirportItemUiModel
import app.common.containsWholeWord
import app.common.findAllOccurrences

data class AirportCityItem(
    override val uiModel: AirportItemUiModel,
    val phraseOccurrences: List<IntRange> = emptyList(),
) : AirportItem() {
    override fun filter(constraint: String): AirportItem {
        val occurrences = uiModel.displayValue.findAllOccurrences(constraint)
        // The item itself stays unchanged; callers must use the returned copy.
        return copy(phraseOccurrences = occurrences)
    }

    override fun matches(constraint: String): Boolean =
        uiModel.cityCode.equals(constraint, ignoreCase = true)
                || uiModel.cityName.containsWholeWord(constraint)
                || uiModel.countryName.equals(constraint, ignoreCase = true)
}
