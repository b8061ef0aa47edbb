package app.allflights

/** The trips tab's view model (allflights.AllFlightsViewModel) under the name this package's callers import. */
typealias AllFlightsViewModel = allflights.AllFlightsViewModel
