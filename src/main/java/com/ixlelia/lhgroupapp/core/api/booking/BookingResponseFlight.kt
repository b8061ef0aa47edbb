package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One booked flight of a bound: number and date, departure and arrival, carriers, vehicle, status and
 * irregularity, the passengers booked on it and its check-in (IxbeRio), onboard menu and transfer
 * details. date (yyyy-MM-dd) and duration (ISO-8601 period) stay unparsed strings.
 */
@JsonClass(generateAdapter = true)
data class BookingResponseFlight(
    @Json(name = "number") val number: String,
    @Json(name = "date") val date: String,
    @Json(name = "duration") val duration: String,
    @Json(name = "departure") val departure: BookingResponseEvent,
    @Json(name = "arrival") val arrival: BookingResponseEvent,
    @Json(name = "airline") val airline: BookingResponseAirline,
    @Json(name = "operatingAirline") val operatingAirline: BookingResponseAirline,
    @Json(name = "wetleaseAirline") val wetleaseAirline: BookingResponseAirline?,
    @Json(name = "operatingNumber") val operatingNumber: String,
    @Json(name = "transportationInformation") val transportationInformation: BookingResponseTransportationInformation?,
    @Json(name = "irreg") val irreg: BookingResponseFlightIrreg?,
    @Json(name = "overallStatus") val overallStatus: String?,
    @Json(name = "processStatus") val processStatus: String?,
    @Json(name = "disclaimer") val disclaimer: Boolean?,
    @Json(name = "previousFlight") val previousFlight: BookingResponsePreviousFlight?,
    @Json(name = "boardingTime") val boardingTime: String?,
    @Json(name = "onBoardWifiUrl") val onBoardWifiUrl: String?,
    @Json(name = "inflightEntertainmentUrl") val inflightEntertainmentUrl: String?,
    @Json(name = "pnrStatus") val pnrStatus: String?,
    @Json(name = "passengers") val passengers: List<BookingResponsePassenger>,
    @Json(name = "ixbeRio") val ixbeRio: BookingResponseIxbeRio,
    @Json(name = "rensaLix") val rensaLix: OnboardDelightResponse?,
    @Json(name = "transfer") val transfer: BookingResponseTransfer?,
    @Json(name = "amadeusFlightId") val amadeusFlightId: String,
)
