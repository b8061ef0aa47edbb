package app.booking.addflight

/** The add-flight button mapper (AddFlightButtonUiMapper) under the name the trips tab imports. */
typealias AddFlightButtonUiModelMapper = AddFlightButtonUiMapper
