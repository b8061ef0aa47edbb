package app.flight2

/** The stored-flight mapper (FlightDBMapper) under the name the notification repository imports. */
typealias FlightMapper = FlightDBMapper
