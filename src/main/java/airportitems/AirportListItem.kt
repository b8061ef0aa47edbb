package airportitems

/** The rows of the airport chooser's list, under the names its screen uses. */
typealias AirportListItem = app.airport.items.AirportItem

typealias AirportSubGroupHeaderItem = app.airport.items.AirportSubGroupHeader
