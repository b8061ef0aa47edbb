package app.trip3

import airport2.Airport
import app.flightstatus.FlightId
import app.flightstatus3.FlightStatus
import app.rebooking.link.LinkId
import app.rebooking.link.LinkStatus
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * One leg of a booking: marketing flight number and date, the departure and arrival events and
 * airports, carriers, vehicle and status. Stored in the Flight table (app.flight2.Flight) under
 * [flightId].
 */
data class Flight(
    val number: String,
    val date: LocalDate,
    val duration: Period,
    val departureEvent: FlightEvent,
    val arrivalEvent: FlightEvent,
    val departureAirport: Airport,
    val arrivalAirport: Airport,
    val marketingCarrier: Airline,
    val operatingCarrier: Airline,
    val wetleaseAirline: Airline?,
    val operatingNumber: String,
    val transportationInfo: TransportationInfo?,
    val overallStatus: FlightStatus?,
    val processStatus: app.flightstatus3.FlightEvent?,
    val boardingTime: DateTime? = null,
    val disclaimer: Boolean? = null,
    val previousFlight: PreviousFlight? = null,
    val irregularStatus: LinkStatus = LinkStatus.NoLink,
    val onBoardWifiUrl: String? = null,
    val inflightEntertainmentUrl: String? = null,
) {

    /** Marketing flight number, e.g. "LX" + "0123". */
    val flightNumber: FlightNumber
        get() = FlightNumber(marketingCarrier.iataCode, number)

    val marketingFlightNumber: FlightNumber
        get() = flightNumber

    /** The leg's marketing flight number, [flightNumber]. */
    val identifier: FlightNumber
        get() = flightNumber

    /** The vehicle, [transportationInfo]. */
    val transportation: TransportationInfo?
        get() = transportationInfo

    val operatingFlightNumber: FlightNumber
        get() = FlightNumber(operatingCarrier.iataCode, operatingNumber)

    /** True when another carrier or number operates the leg (codeshare). */
    val hasOperatingCarrier: Boolean
        get() = operatingCarrier.iataCode != marketingCarrier.iataCode || operatingNumber != number

    val isCodeshare: Boolean
        get() = hasOperatingCarrier

    /** True when the leg is flown under another number or carrier, as [hasOperatingCarrier]. */
    val hasOperatingFlightNumber: Boolean
        get() = hasOperatingCarrier

    /** The airline whose logo the leg shows: the operating carrier. */
    val logoAirlineIataCode: String
        get() = operatingCarrier.iataCode

    /** The leg's headline: departure city to arrival city. */
    val title: String
        get() = "${departureAirport.cityName} – ${arrivalAirport.cityName}"

    /** The carrier that operates the leg, [operatingCarrier]. */
    val carrier: Airline
        get() = operatingCarrier

    /** The operating carrier's name. */
    val operatingAirlineName: String
        get() = operatingCarrier.name

    /** The marketing carrier's name (empty when the booking carried only the code). */
    val airlineName: String
        get() = marketingCarrier.name

    /** The key boarding passes are grouped under first: the marketing flight number. */
    val flightNumberKey: FlightNumber
        get() = flightNumber

    /** The key tried when [flightNumberKey] has no entry: the operating flight number. */
    val fallbackFlightNumberKey: FlightNumber
        get() = operatingFlightNumber

    /** Where the leg departs, [departureAirport]. */
    val origin: Airport
        get() = departureAirport

    /** Where the leg arrives, [arrivalAirport]. */
    val destination: Airport
        get() = arrivalAirport

    /** The arrival airport's code. */
    val destinationCode: String
        get() = arrivalAirport.iataCode

    val marketingFlightId: FlightId
        get() = toFlightId()

    val operatingFlightId: FlightId
        get() = FlightId(operatingFlightNumber, date, departureAirport.iataCode, arrivalAirport.iataCode)

    /** Key of the marketing flight; the primary key of the stored flight. */
    val flightKey: String
        get() = toFlightId().flightKey

    val flightId: String
        get() = flightKey

    /** The flight's id, as [flightKey]. */
    val id: String
        get() = flightKey

    /** The marketing airline, [marketingCarrier]. */
    val airline: Airline
        get() = marketingCarrier

    /** Aircraft unless the vehicle says train or bus. */
    val travelMode: TravelMode
        get() = transportationInfo?.transportType ?: TravelMode.AIRCRAFT

    val transportType: TravelMode
        get() = travelMode

    val transportMode: TravelMode
        get() = travelMode

    /** What a flight phase (quabevel.TortaVik) records of the leg: its [travelMode]. */
    val phaseDetails: TravelMode
        get() = travelMode

    /** The rebooking link of an irregular flight, null when there is none. */
    val linkId: LinkId?
        get() = when (val status = irregularStatus) {
            is LinkStatus.Rebooked -> status.linkId
            is LinkStatus.StatusWithRebooking -> status.linkId
            else -> null
        }

    /** The departure event (scheduled and best time, status, terminal, gate); [departureEvent]. */
    val departure: FlightEvent
        get() = departureEvent

    /** The arrival event; [arrivalEvent]. */
    val arrival: FlightEvent
        get() = arrivalEvent

    /** Departure later than scheduled. */
    val isDelayed: Boolean
        get() = departureEvent.time.isAfter(departureEvent.scheduledTime)

    /** The event dates of the leg as the flight info mappers read them: [departureEvent], [arrivalEvent]. */
    val departureScheduledDate: FlightEvent
        get() = departureEvent

    val arrivalScheduledDate: FlightEvent
        get() = arrivalEvent

    /** The leg's departure and arrival cities. */
    val route: LegRoute
        get() = LegRoute(departureAirport, arrivalAirport)

    /** Property form of [isCancelled]. */
    val isCanceled: Boolean
        get() = isCancelled()

    /** The leg carries a disruption (cancelled or misconnected): [hasAnomaly]. */
    val hasAnomalyStatus: Boolean
        get() = hasAnomaly()

    /** The leg has an irregularity record of any kind (status, rebooking or both). */
    val hasIrregularStatus: Boolean
        get() = irregularStatus !is LinkStatus.NoLink

    // GUESS: a card explains the disruption (anomaly info box) whenever the leg has an
    // irregularity record or a disruption.
    val requiresAnomalyInfo: Boolean
        get() = hasIrregularStatus || hasAnomalyStatus

    /** Property form of [hasAnomaly]. */
    val hasAnomaly: Boolean
        get() = hasAnomaly()

    /** Departure later than scheduled, or the flight's status says delayed. */
    val hasDelay: Boolean
        get() = isDelayed || overallStatus == FlightStatus.DELAYED

    // GUESS: an inbound flight is one whose status waits on the next information (NEXT_INFO).
    val isInboundFlight: Boolean
        get() = overallStatus == FlightStatus.NEXT_INFO

    // GUESS: the leg has reported (best) times for both its departure and its arrival.
    val hasActualTimes: Boolean
        get() = departureEvent.bestTime != null && arrivalEvent.bestTime != null

    /** The leg carries no override of its own; the resolver uses the event statuses. */
    fun statusOverride(): FlightStatusOverride = FlightStatusOverride.NONE

    /** The status of the arrival (app.flightstatus.FlightStatusResolver.resolveStatus). */
    fun statusInfo(): FlightStatusInfo = FlightStatusInfo(arrivalEvent.status)

    /** The status of the departure (resolveAlternateStatus). */
    fun alternateStatusInfo(): FlightStatusInfo = FlightStatusInfo(departureEvent.status)

    fun toFlightId(): FlightId =
        FlightId(flightNumber, date, departureAirport.iataCode, arrivalAirport.iataCode)

    /** The leg's irregularity (rebooking link) status, [irregularStatus]. */
    fun irregularity(): LinkStatus = irregularStatus

    fun isCancelled(): Boolean = irregularStatus.isCancelled()

    fun isMisconnected(): Boolean = irregularStatus.isMisconnected()

    /** Carries a disruption (cancelled or misconnected). */
    fun isFlagged(): Boolean = isCancelled() || isMisconnected()

    /** A flagged (cancelled or misconnected) leg is an anomaly of its bound. */
    fun hasAnomaly(): Boolean = isFlagged()

    /** A leg not flown by aircraft (train, bus), as QuabeVel.hasSpecialLeg counts them. */
    fun isSpecialLeg(): Boolean = travelMode != TravelMode.AIRCRAFT

    /** A leg with a disruption (cancelled or misconnected), [isFlagged]. */
    fun isIrregularLeg(): Boolean = isFlagged()

    /** The leg's departure date, as its marketing [date]. */
    val departureDate: LocalDate
        get() = date

    /** The last reported process step (check-in, boarding, takeoff ...), null when none. */
    fun lastEvent(): app.flightstatus3.FlightEvent? = processStatus

    fun flightStatus(): FlightStatus? = overallStatus

    /** Best known departure time. */
    fun departureTime(): DateTime = departureEvent.time

    /** Best known arrival time. */
    fun arrivalTime(): DateTime = arrivalEvent.time

    /** [departureTime] and [arrivalTime] in the property form some readers use. */
    val departureTime: DateTime
        get() = departureEvent.time

    val arrivalTime: DateTime
        get() = arrivalEvent.time

    // The time windows of the flight phases (booking.FlightStatusCalculator). GUESS: the code holds
    // no figures; boarding ends the baggage drop and a transfer, the arrival starts the welcome, and
    // three hours after the arrival the flight is past.

    /** When boarding starts: the reported boarding time, else 30 minutes before departure. */
    private fun boardingStart(): DateTime = boardingTime ?: departureTime().minusMinutes(30)

    /** The end of the baggage drop once every passenger is checked in. */
    fun ixbeRioEndTime(): DateTime = boardingStart()

    /** The end of the transfer to this (later) leg. */
    fun transferEndTime(): DateTime = boardingStart()

    /** From the arrival on, a landed flight welcomes the traveller at the destination. */
    fun welcomeTime(): DateTime = arrivalTime()

    /** When a landed flight becomes a past one. */
    fun pastTime(): DateTime = arrivalTime().plusHours(3)

    /** When a flight with no arrival news counts as past, as [pastTime]. */
    fun expiryTime(): DateTime = pastTime()
}
