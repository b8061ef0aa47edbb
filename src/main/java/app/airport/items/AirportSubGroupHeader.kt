/*
 * Header row above a city's airports; filter returns it unchanged as it has no highlight ranges,
 * and matches checks city code, words of the city name and country.
 */
package app.airport.items

import app.tellatro.AirportItemUiModel
import app.common.containsWholeWord

data class AirportSubGroupHeader(
    override val uiModel: AirportItemUiModel,
) : AirportItem() {
    override fun filter(constraint: String): AirportItem = this

    override fun matches(constraint: String): Boolean =
        uiModel.cityCode.equals(constraint, ignoreCase = true)
                || uiModel.cityName.containsWholeWord(constraint)
                || uiModel.countryName.equals(constraint, ignoreCase = true)
}
