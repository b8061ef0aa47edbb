/*
 * Common base for list rows, each exposing a ui model, filtering and matching.
 */
package app.airport.items

import app.tellatro.AirportItemUiModel

sealed class AirportItem {
    abstract fun filter(constraint: String): AirportItem
    abstract val uiModel: AirportItemUiModel
    abstract fun matches(constraint: String): Boolean
}
