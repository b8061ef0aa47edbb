/*
 * Pairs a passenger row with its optional list of baggage rows so they can be stored together.
 */
package app.passenger3

import baggage.BaggageDB

data class PassengerDBRel(
    var passengerDB: PassengerDB = PassengerDB.empty,
    var baggageDB: List<BaggageDB>? = null
)
