/*
 * Converts FlightBooking domain objects to and from FlightBookingDBRel storage rows, delegating
 * flight, passengers, ixbeRio location, calteVio and transfer to their own mappers. Writing splits
 * each booking into a FlightBookingDB, one FlightDBRel and passenger rows linked by the booking's
 * uniqueKey; reading reassembles them with the caller's pnr.
 */
package app.flightbooking

import logging.Logger2
import app.flight2.FlightDBMapper
import app.location.BookingLocationMapper
import app.location.LocationDictMapper
import app.onboard.menu.CalteVioMapper
import app.passenger3.PassengerMapper
import app.transfer.TransferDbMapper
import app.trip3.FlightBooking

class FlightBookingMapper(
        private val flightDBMapper: FlightDBMapper,
        private val passengerDBMapper: PassengerMapper,
        private val ixbeRioDBMapper: BookingLocationMapper,
        private val ixbeRioLocationDBMapper: LocationDictMapper,
        private val calteVioDBMapper: CalteVioMapper,
        private val transferDBMapper: TransferDbMapper
) {

    /**
     * The flight comes from flightDBRel, the first element of flightDBRelSet, so an empty set
     * throws NoSuchElementException.
     */
    private fun toFlightBooking(pnr: String, flightBookingDBRel: FlightBookingDBRel): FlightBooking {
        val pnrStatus = flightBookingDBRel.flightBookingDB.pnrStatus
        val flightDB = flightDBMapper.toFlight(flightBookingDBRel.flightDBRel)
        val passengers = passengerDBMapper.toPassengers(flightBookingDBRel.passengers)
        val ixbeRio = ixbeRioDBMapper.toLocationResult(flightBookingDBRel.flightBookingDB)

        val calteVio = calteVioDBMapper.toCalteVio(flightBookingDBRel.flightBookingDB)

        // Transfer stays null when no TransferDB was stored.
        val transfer = flightBookingDBRel.flightBookingDB.transfer?.let {
            transferDBMapper.toTransfer(it)
        }

        // The domain flightId is taken from amadeusFlightId, not from FlightBookingDB.flightId.
        val flightId = flightBookingDBRel.flightBookingDB.amadeusFlightId
        return FlightBooking(pnr, pnrStatus, flightDB, passengers, ixbeRio, calteVio, transfer, flightId)
    }


    /**
     * boundId receives the pnr given to toFlightBookingDBRels, so flight F1 in booking ABC123 gets
     * a uniqueKey hashed from "F1:ABC123".
     */
    private fun toFlightBookingDBRel(boundId: String, flightBooking: FlightBooking): FlightBookingDBRel {
        // calteVio is spread over four columns: serialized map, teaser text, serialized item in
        // the url column, and airline name.
        val flightBookingDB = FlightBookingDB(
                boundId = boundId,
                flightId = flightBooking.flight.flightId,
                pnrStatus = flightBooking.pnrStatus,
                ixbeRioLocationDict = getIxbeRioLocation(flightBooking),
                ixbeRioClosingDate = flightBooking.ixbeRio.closingDate,
                calteVio = calteVioDBMapper.serializeMap(flightBooking.calteVio),
                calteVioTeaser = calteVioDBMapper.getMenuText(flightBooking.calteVio),
                calteVioUrl = calteVioDBMapper.serializeItem(flightBooking.calteVio),
                rensaLixAirline = calteVioDBMapper.getAirlineName(flightBooking.calteVio),

                transfer = flightBooking.transfer?.let {
                    transferDBMapper.toTransferDB(it)
                },

                amadeusFlightId = flightBooking.amadeusFlightId

        )

        Logger2.log("FlightBookingDBRel OBD: "+flightBookingDB.calteVioTeaser);

        // The secondary constructor wraps the single FlightDBRel in a set; passenger rows receive
        // the uniqueKey just computed, so they must be built after flightBookingDB.
        return FlightBookingDBRel(
                flightBooking = flightBookingDB,
                flightDBRel = flightDBMapper.toFlightDBRel(flightBooking.flight),
                passengers = passengerDBMapper.toPassengerDBRels(flightBookingDB.uniqueKey, flightBooking.passengers)
        )
    }

    /**
     * Stores the location dictionary as JSON text.
     */
    private fun getIxbeRioLocation(flightBooking: FlightBooking) =
            ixbeRioLocationDBMapper.encodeJson(flightBooking.ixbeRio.locationDict)

    /**
     * Keeps list order and uses the same pnr as boundId for every booking.
     */
    fun toFlightBookingDBRels(pnr: String, flightBookingList: List<FlightBooking>) =
            flightBookingList.map { toFlightBookingDBRel(pnr, it) }

    /**
     * Keeps list order and gives every rebuilt booking the same pnr.
     */
    fun toFlightBookings(pnr: String, flightBookingDBRelList: List<FlightBookingDBRel>) =
            flightBookingDBRelList.map { toFlightBooking(pnr, it) }

}
