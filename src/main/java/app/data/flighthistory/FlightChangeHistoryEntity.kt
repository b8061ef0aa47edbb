package app.data.flighthistory

/** The stored flight change row under the name the repository reads it by. */
typealias FlightChangeHistoryEntity = FlightChangeHistoryDB
