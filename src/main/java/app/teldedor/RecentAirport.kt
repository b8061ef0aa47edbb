package app.teldedor

/** The recent airports' composable's name for a row. */
typealias RecentAirport = recent.RecentAirportItem
