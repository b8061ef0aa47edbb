/*
 * Turns a booking API response into domain trips paired with trip errors. toBookingResult drives
 * it: trips failing isValidTrip are dropped, each remaining trip's bounds become QuabeVel values,
 * each bound's flights become FlightBooking values stamped with the trip PNR, and each passenger
 * is mapped with bag tags, booking classes and membership statuses. Nested pieces such as flights,
 * menus, transfers, services and catering go to the injected mappers. Flights within a bound are
 * sorted by departure time, and bounds within a trip by their first leg's departure time.
 */
package app.booking.mapping

import app.catering2.CateringPreorderMapper
import app.defaults.TripError
import app.flightstatus.baggage.Baggage
import app.flightstatus.baggage.CurrentBaggageStatus
import app.flightstatus3.BaggageStatus
import app.flightstatus3.PassengerStatus
import app.mapping.BookingFlightMapper
import app.transfer2.TransferMapper
import app.trip3.BookingClass
import app.trip3.FlightBooking
import app.trip3.Passenger
import app.trip3.Trip
import app.trip3.QuabeVel
import booking.mapping2.BookingServiceMapper
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBaggage
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBound
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFastLane
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlight
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponsePassenger
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTrip
import fastlane.FastLane
import caltevio.RensaLixMapper
import org.joda.time.DateTime

class BookingResponseMapper(
    private val flightMapper: BookingFlightMapper,
    private val ixbeRioMapper: IxbeRioMapper,
    private val calteVioMapper: RensaLixMapper,
    private val cateringPreorderMapper: CateringPreorderMapper,
    private val boundIrregOptionsMapper: BookingServiceMapper,
    private val mbpPrintChannelMapper: MbpPrintChannelMapper,
    private val membershipStatusMapper: MembershipStatusMapper,
    private val flightBookingTransferMapper: TransferMapper,
) {

    /**
     * A null fast lane yields null; otherwise url and freeOfCharge carry over one to one, the
     * latter as isFreeOfCharge.
     */
    private fun toFastLane(
        fastLane: BookingResponseFastLane?,
    ): FastLane? =
        fastLane?.let {
            FastLane(
                url = it.url,
                isFreeOfCharge = it.freeOfCharge
            )
        }


    /**
     * Null bag tags give null rather than an empty list. The leg status and the current status are
     * each resolved from their raw values through BaggageStatus.findByValue.
     */
    private fun toBagTags(baggage: List<BookingResponseBaggage>?): List<Baggage>? =
        baggage?.map {
            Baggage(
                identifier = it.id,
                legStatus = BaggageStatus.findByValue(it.legStatus),
                currentBaggageStatus = CurrentBaggageStatus(
                    status = BaggageStatus.findByValue(it.currentStatus),
                    flightNumber = it.currentFlightNumber,
                    destinationAirportIataCode = it.currentDestinationAirport,
                ),
                weight = it.weight,
                unit = it.unitQualifier
            )
        }

    /**
     * bookingClass is always built, holding null code and name when the API omits it, whereas
     * ongoingBookingClassUpgrade stays null when no upgrade is present. Both membership fields go
     * through the same mapper, so null or unknown codes become NONE.
     */
    private fun toPassenger(passenger: BookingResponsePassenger): Passenger =
        Passenger(
            title = passenger.title,
            firstName = passenger.firstName,
            lastName = passenger.lastName,
            ticketNumber = passenger.ticketNumber,
            seat = passenger.seat,
            didCheckIn = passenger.didCheckIn,
            baggage = toBagTags(passenger.bagTags),
            boardingGroup = passenger.boardingGroup,
            mbpPrintChannel = mbpPrintChannelMapper.toMbpPrintChannel(passenger.mbpPrintChannel),
            bookingClass = BookingClass(
                code = passenger.bookingClass?.code,
                name = passenger.bookingClass?.name
            ),
            ongoingBookingClassUpgrade = passenger.upgradeBookingClass?.let {
                BookingClass(
                    code = it.code,
                    name = it.name
                )
            },
            membershipStatus = membershipStatusMapper.toMembershipStatus(passenger.membershipStatus),
            membershipStatusForFlight = membershipStatusMapper.toMembershipStatus(
                passenger.membershipStatusForFlight
            )
        )

    /**
     * A response with null errors yields an empty list, so the second half of the result pair is
     * never null.
     */
    private fun toErrors(apiEntity: BookingResponse): List<TripError> =
        apiEntity.errors?.map {
            TripError(
                pnr = it.pnr,
                statusCode = it.statusCode,
                name = it.name
            )
        } ?: emptyList()

    /**
     * A missing creation date falls back to a fixed instant. isValidTrip checks only bounds, so a
     * malformed non-null value makes DateTime.parse throw IllegalArgumentException.
     */
    private fun parsePnrCreationDate(trip: BookingResponseTrip): DateTime =
        DateTime.parse(trip.pnrCreationDate ?: "2000-01-01T00:00+00:00")

    /**
     * A null expiry stays null; a present value is parsed with DateTime.parse, and the validator
     * does not check its format.
     */
    private fun parseReservationExpiry(bound: BookingResponseBound) =
        bound.reservationExpiryDateTime?.let {
            DateTime.parse(it)
        }

    /**
     * Every FlightBooking carries the trip's PNR, and transfer is mapped only when present.
     * sortedWith is stable, so flights with equal departure times keep their response order.
     */
    private fun toFlights(
        pnr: String,
        flights: List<BookingResponseFlight>,
    ): List<FlightBooking> =
        flights.map { flight ->
            FlightBooking(
                tripPnr = pnr,
                pnrStatus = PassengerStatus.findByMessage(flight.pnrStatus),
                flight = flightMapper.mapFlight(flight),
                passengers = flight.passengers.map {
                    toPassenger(it)
                },
                ixbeRio = ixbeRioMapper.toIxbeRio(flight.ixbeRio),
                calteVio = calteVioMapper.toMenu(flight.rensaLix),
                transfer = flight.transfer?.let {
                    flightBookingTransferMapper.mapToTransfer(it)
                },
                amadeusFlightId = flight.amadeusFlightId
            )
        }.sortedWith(FlightDepartureComparator())

    /**
     * Invalid trips are dropped without a matching TripError; errors come only from the response's
     * own error list.
     */
    private fun toTrips(trips: List<BookingResponseTrip>): List<Trip> {
        val validatedTrips = trips.filter { it.isValidTrip() }
        return validatedTrips.map { trip ->
            val pnr = trip.pnr
            // sequence is the bound's 1-based position in the response and is fixed before the
            // bounds are sorted. A bound listed second but departing first keeps sequence 2 and
            // still sorts first.
            Trip(
                pnr = pnr,
                pnrCreationDate = parsePnrCreationDate(trip),
                bounds = trip.bounds.mapIndexed { index, bound ->
                    QuabeVel(
                        tripPnr = pnr,
                        flightBookings = toFlights(
                            pnr = pnr,
                            flights = bound.flights
                        ),
                        duration = flightMapper.parseDuration(bound.duration),
                        sequence = index + 1,
                        isGroupBooking = trip.isGroupBooking,
                        irregOptions = boundIrregOptionsMapper.extractServices(bound.irreg),
                        fastLane = toFastLane(bound.fastLane),
                        bravoLioReportingAvailable = bound.bravoLioReportingAvailable,
                        cateringPreorder = bound.cateringPreorder?.let {
                            cateringPreorderMapper.mapCateringPreorder(it)
                        },
                        reservationExpiryDateTime = parseReservationExpiry(bound),
                        isReservationConfirmationImpossibleDueToIrregularity = bound.isReservationConfirmationImpossibleDueToIrregularity,
                        isEligibleForUpgrade = bound.isEligibleForUpgrade,
                        isBaggageDelayed = bound.isBaggageDelayed,
                        airportrUrl = bound.airportrUrl
                    )
                }.sortedWith(PnrCreationDateComparator())
            )
        }
    }

    /**
     * Returns a Pair: first the validated, sorted trips, second the errors.
     */
    fun toBookingResult(apiEntity: BookingResponse) = toTrips(apiEntity.trips) to toErrors(apiEntity)

    /**
     * Ascending by the departure event time of each booking's flight.
     */
    private inner class FlightDepartureComparator : Comparator<FlightBooking> {
        override fun compare(o1: FlightBooking, o2: FlightBooking) =
            o1.flight.departureEvent.time.compareTo(o2.flight.departureEvent.time)
    }

    /**
     * Despite its name, orders bounds ascending by the departure time of their firstLeg; PNR
     * creation dates play no part.
     */
    private inner class PnrCreationDateComparator : Comparator<QuabeVel> {
        override fun compare(o1: QuabeVel, o2: QuabeVel) =
            o1.firstLeg.departureEvent.time.compareTo(o2.firstLeg.departureEvent.time)
    }

    companion object
}
