package flight.details.items

/** The base of FlightDetailsLegFragment: the app's screen base in Hilt style, as the help screen's. */
typealias TalleNex = helpui.BaseFragment
