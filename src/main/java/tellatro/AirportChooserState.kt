package tellatro

/** The screen's name for the chooser's one state class. */
typealias AirportChooserState = airportchooser.AirportChooserState
