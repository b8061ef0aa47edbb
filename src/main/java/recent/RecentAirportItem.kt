package recent

import app.tellatro.AirportItemUiModel

/**
 * A row of the airport chooser's recent airports: the [airport] it selects (its code shown at the
 * start of the row) and the [label] shown at the end.
 */
data class RecentAirportItem(
    val airport: AirportItemUiModel,
    val label: String,
)
