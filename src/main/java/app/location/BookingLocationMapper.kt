/*
 * Builds an IxbeRio from a stored FlightBookingDB. It decodes the booking's location JSON into a
 * dictionary and translates that dictionary into one string. The string, the dictionary and the
 * closing date go into the result.
 */
package app.location

import app.flightbooking.FlightBookingDB
import app.trip3.IxbeRio

class BookingLocationMapper(private val locationDBMapper: LocationDictMapper) {
    fun toLocationResult(flightBookingDB: FlightBookingDB): IxbeRio {
        val ixbeRioLocationDict = locationDBMapper.decodeJson(flightBookingDB.ixbeRioLocationDict)
        val ixbeRioLocation = locationDBMapper.translate(ixbeRioLocationDict)
        return IxbeRio(ixbeRioLocation, ixbeRioLocationDict, flightBookingDB.ixbeRioClosingDate)
    }
}
