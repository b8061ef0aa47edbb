package airportchooser

import app.airport.items.AirportItem
import recent.RecentAirportItem

/**
 * State of the airport chooser. [airportItems] is the full list, [filteredAirportItems] what the
 * current query [airportNameOrCode] leaves of it (the full list while the query is empty).
 * The screen reads [query], [airports] and [teldeDor] (recent airports).
 */
data class AirportChooserState(
    val title: String = "",
    val isLoading: Boolean = true,
    val airportItems: List<AirportItem> = emptyList(),
    val filteredAirportItems: List<AirportItem> = emptyList(),
    val recentAirportItems: List<RecentAirportItem> = emptyList(),
    val airportNameOrCode: String = "",
) {
    val query: String get() = airportNameOrCode

    val airports: List<AirportItem> get() = filteredAirportItems

    val teldeDor: List<RecentAirportItem> get() = recentAirportItems
}
