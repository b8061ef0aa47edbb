// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// Trips group's jobs (add booking by code, add bookings to profile, trips tab and its
// sync), each answer computed from the request and this file's own data. The app calls them below
// its bookings base URL (ServiceUrls.bisUrl(): bis/v<n>/):
// - POST booking/pnr/verification {bookingCode, lastName, firstName}: the booking found by its code
//   and a passenger's name (first name optional) -> {bookingCode, firstName, lastName, hash}; an
//   unknown code or name gets 404 {name: "NotFound"}, a cancelled booking 404 {name: "Cancelled"};
// - POST bookingDetails/codes {bookings: [{bookingCode, lastName, firstName, hash}]}: the trips of
//   the bookings whose hash is the one the verification handed out; errors per booking (404
//   NotFound, 400 InvalidHashError) in "errors";
// - GET bookingDetails/profile: the trips added to the caller's profile (keyed by its Authorization
//   header; 401 without one);
// - POST booking/addToProfile {bookingCode, lastName, firstName}: adds that booking to the caller's
//   profile (204), 404 for an unknown booking, 401 without Authorization.
// - POST site (form lastName, orderId; the web site's page base, start setting app.config.pathSuffix, that the
//   flight page's order page posts the booking's order to): the order page of the booking with that code and a
//   passenger of that name: its flights and, where its bounds offer one, the upgrade; a 404 page for an unknown order.
// Flight dates are counted from the server's today, so "upcoming" and "past" stay so; a leg in the air at the
// server's now reports its takeoff (processStatus), and a leg on an aircraft with onboard Wi-Fi names the Wi-Fi's
// page (onBoardWifiUrl, on this server). A flight of
// the group's airlines (LH, LX, OS) names its onboard menu (rensaLix): the PDF this server serves
// (AccountOnboardIdscanEndpoints, onboard/menus/{flight}.pdf) with its SHA-256 checksum.
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import com.squareup.moshi.Moshi
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

object TripsEndpoints : Endpoints {

    private class StandInPassenger(val title: String, val firstName: String, val lastName: String, val seat: String?, val bagTag: String? = null)

    /**
     * One leg: departs [dayOffset] days from today at [departure] local time ("+n"/"-n": n hours from/before now), lasts
     * [minutes]; leaves from [gate], arrives at [arrivalGate]; its aircraft has onboard Wi-Fi when [wifi].
     */
    private class StandInLeg(
        val airline: String, val number: String, val from: String, val fromZone: String, val to: String,
        val toZone: String, val dayOffset: Long, val departure: String, val minutes: Long,
        val terminal: String?, val gate: String?, val cancelled: Boolean = false, val arrivalGate: String? = null,
        val wifi: Boolean = false
    )

    private class StandInBooking(
        val code: String,
        val cancelled: Boolean,
        val passengers: List<StandInPassenger>,
        /** The bounds (outbound, return ...), each a list of legs. */
        val bounds: List<List<StandInLeg>>,
        /** Whether its bags are delayed and can be reported (the bounds' isBaggageDelayed, bravoLioReportingAvailable). */
        val bagReportable: Boolean = false,
        /**
         * Whether its bounds offer the airport services (airportrUrl), an upgrade (isEligibleForUpgrade) and the free
         * fast lane at their first airport's security (fastLane).
         */
        val extras: Boolean = false
    )

    private val bookings = listOf(
        StandInBooking(
            "ABC123", false,
            listOf(StandInPassenger("MRS", "Anna", "Meier", "12A"), StandInPassenger("MR", "Max", "Meier", "12B")),
            listOf(
                listOf(StandInLeg("LH", "1186", "FRA", "Europe/Berlin", "ZRH", "Europe/Zurich", 14, "07:30", 60, "1", "A22")),
                listOf(StandInLeg("LX", "1073", "ZRH", "Europe/Zurich", "FRA", "Europe/Berlin", 21, "18:10", 60, "2", "E14")),
            )
        ),
        StandInBooking(
            "XYZ789", false,
            listOf(StandInPassenger("MR", "John", "Smith", "3C", bagTag = "OS482913")),
            listOf(
                listOf(
                    // The transfer at VIE, from gate A7 to gate B12 (gates of the VIE venue of AirportIndoorMapsEndpoints).
                    StandInLeg("OS", "112", "MUC", "Europe/Berlin", "VIE", "Europe/Vienna", 3, "09:05", 65, "2", "K5", arrivalGate = "A7"),
                    StandInLeg("OS", "355", "VIE", "Europe/Vienna", "BRU", "Europe/Brussels", 3, "11:20", 115, "3", "B12"),
                )
            ),
            extras = true
        ),
        StandInBooking(
            "PST456", false,
            listOf(StandInPassenger("MS", "Lena", "Huber", "7F", bagTag = "SN104522")),
            listOf(listOf(StandInLeg("SN", "2904", "BRU", "Europe/Brussels", "MUC", "Europe/Berlin", -1, "14:40", 80, null, null))),
            bagReportable = true
        ),
        StandInBooking(
            "IRR654", false,
            listOf(StandInPassenger("MS", "Eva", "Koch", "21D")),
            listOf(
                listOf(
                    StandInLeg("LH", "2472", "MUC", "Europe/Berlin", "LHR", "Europe/London", 2, "07:15", 120, "2", "H32", cancelled = true),
                    StandInLeg("LH", "2473", "LHR", "Europe/London", "MUC", "Europe/Berlin", 2, "12:40", 115, "2", "B44"),
                )
            )
        ),
        StandInBooking(
            "TRF246", false,
            listOf(StandInPassenger("MRS", "Anna", "Berger", "4A")),
            listOf(listOf(StandInLeg("LH", "2011", "MUC", "Europe/Berlin", "FRA", "Europe/Berlin", 9, "10:25", 55, "2", "G18")))
        ),
        // Its check-in is open: it departs in three hours.
        StandInBooking(
            "CKI135", false,
            listOf(StandInPassenger("MS", "Clara", "Wolf", "8C")),
            listOf(listOf(StandInLeg("LH", "1410", "FRA", "Europe/Berlin", "VIE", "Europe/Vienna", 0, "+3", 85, "1", "A15")))
        ),
        // In the air: it left an hour ago, on an aircraft with onboard Wi-Fi.
        StandInBooking(
            "ONB808", false,
            listOf(StandInPassenger("MS", "Nina", "Vogt", "23A")),
            listOf(listOf(StandInLeg("LX", "14", "ZRH", "Europe/Zurich", "JFK", "America/New_York", 0, "-1", 535, "E", "E27", wifi = true)))
        ),
        StandInBooking(
            "CNX321", true,
            listOf(StandInPassenger("MR", "Paul", "Weber", null)),
            listOf(listOf(StandInLeg("LH", "2020", "FRA", "Europe/Berlin", "MUC", "Europe/Berlin", 5, "12:00", 55, "1", "B10")))
        ),
    )

    /** The bookings added to each profile, by the caller's Authorization header. */
    private val profiles = ConcurrentHashMap<String, MutableSet<String>>()

    private val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx")

    /** The address the app reaches this server under (the host of its last request), for the menus' paths. */
    @Volatile private var host = ""

    override fun handle(request: BackendRequest): BackendResponse? {
        val s = request.segments
        request.headers.entries.firstOrNull { it.key.equals("Host", ignoreCase = true) }?.let { host = "http://${it.value}" }
        if (request.method == "POST" && s == listOf("site")) return orderPage(request.body)
        if (s.size < 3 || s[0] != "bis" || !s[1].startsWith("v")) return null
        val path = s.drop(2).joinToString("/")
        return when {
            request.method == "POST" && path == "booking/pnr/verification" -> verify(body(request))
            request.method == "POST" && path == "bookingDetails/codes" -> bookingsByCodes(body(request))
            request.method == "GET" && path == "bookingDetails/profile" -> profileBookings(request)
            request.method == "POST" && path == "booking/addToProfile" -> addToProfile(request, body(request))
            else -> null
        }
    }

    private fun body(request: BackendRequest): Map<*, *> =
        runCatching { anyAdapter.fromJson(request.body) as? Map<*, *> }.getOrNull() ?: emptyMap<String, Any>()

    private fun Map<*, *>.text(name: String): String = (this[name] as? String).orEmpty().trim()

    /** The booking with that code holding a passenger of that last name (and first name, when given). */
    private fun find(code: String, lastName: String, firstName: String): Pair<StandInBooking, StandInPassenger>? {
        val booking = bookings.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: return null
        val passenger = booking.passengers.firstOrNull {
            it.lastName.equals(lastName, ignoreCase = true) &&
                (firstName.isEmpty() || it.firstName.equals(firstName, ignoreCase = true))
        } ?: return null
        return booking to passenger
    }

    /** The stand-in's token for a verified booking: a digest of code and names. */
    private fun hash(code: String, passenger: StandInPassenger): String =
        MessageDigest.getInstance("SHA-256")
            .digest("${code.uppercase()}|${passenger.lastName.uppercase()}|${passenger.firstName.uppercase()}".toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun serviceError(status: Int, name: String) =
        BackendResponse(status, Json.obj("name" to Json.str(name), "statusCode" to status.toString()))

    private fun verify(body: Map<*, *>): BackendResponse {
        val code = body.text("bookingCode")
        val lastName = body.text("lastName")
        if (code.isEmpty() || lastName.isEmpty()) return serviceError(400, "BadRequest")
        val (booking, passenger) = find(code, lastName, body.text("firstName")) ?: return serviceError(404, "NotFound")
        if (booking.cancelled) return serviceError(404, "Cancelled")
        return BackendResponse(200, Json.obj(
            "bookingCode" to Json.str(booking.code),
            "firstName" to Json.str(passenger.firstName),
            "lastName" to Json.str(passenger.lastName),
            "hash" to Json.str(hash(booking.code, passenger)),
        ))
    }

    private fun bookingsByCodes(body: Map<*, *>): BackendResponse {
        val requested = body["bookings"] as? List<*>
            ?: return BackendResponse(400, Json.error("bad_request", "bookings missing"))
        val trips = mutableListOf<String>()
        val errors = mutableListOf<String>()
        for (entry in requested.filterIsInstance<Map<*, *>>()) {
            val code = entry.text("bookingCode")
            val found = find(code, entry.text("lastName"), entry.text("firstName"))
            when {
                found == null || found.first.cancelled -> errors += tripError(code, 404, "NotFound")
                entry.text("hash") != hash(found.first.code, found.second) -> errors += tripError(code, 400, "InvalidHashError")
                else -> trips += trip(found.first)
            }
        }
        return BackendResponse(200, Json.obj("trips" to Json.arr(trips), "errors" to Json.arr(errors)))
    }

    private fun profileBookings(request: BackendRequest): BackendResponse {
        val owner = request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value
            ?: return BackendResponse(401, Json.error("unauthorized", "No profile session"))
        val codes = profiles[owner].orEmpty()
        val trips = bookings.filter { it.code in codes && !it.cancelled }.map(::trip)
        return BackendResponse(200, Json.obj("trips" to Json.arr(trips), "errors" to Json.arr(emptyList())))
    }

    private fun addToProfile(request: BackendRequest, body: Map<*, *>): BackendResponse {
        val owner = request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value
            ?: return BackendResponse(401, Json.error("unauthorized", "No profile session"))
        val (booking, _) = find(body.text("bookingCode"), body.text("lastName"), body.text("firstName"))
            ?: return serviceError(404, "NotFound")
        if (booking.cancelled) return serviceError(404, "Cancelled")
        profiles.computeIfAbsent(owner) { ConcurrentHashMap.newKeySet() }.add(booking.code)
        return BackendResponse(204, "")
    }

    private fun orderPage(form: String): BackendResponse {
        val fields = form.split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val found = find(fields["orderId"].orEmpty(), fields["lastName"].orEmpty(), "")?.takeIf { !it.first.cancelled }
        fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val body = found?.let { (booking, passenger) ->
            "<h1>Order ${esc(booking.code)}</h1><p>${esc(passenger.firstName)} ${esc(passenger.lastName)}</p><ul>" +
                booking.bounds.flatten().joinToString("") { "<li>${it.airline} ${it.number} ${it.from} - ${it.to}</li>" } + "</ul>" +
                (if (booking.extras) "<p>Upgrade to Business Class available</p>" else "<p>No upgrade offered</p>")
        } ?: "<h1>Order not found</h1><p>No order ${esc(fields["orderId"].orEmpty())} for that name</p>"
        return BackendResponse(if (found == null) 404 else 200, "<!DOCTYPE html><html><body>$body</body></html>", "text/html")
    }

    private fun tripError(pnr: String, status: Int, name: String) =
        Json.obj("pnr" to Json.str(pnr), "statusCode" to status.toString(), "name" to Json.str(name))

    private fun trip(booking: StandInBooking): String {
        val today = LocalDate.now()
        return Json.obj(
            "pnr" to Json.str(booking.code),
            "pnrCreationDate" to Json.str(today.minusDays(30).atTime(10, 0).atZone(ZoneId.of("UTC")).format(timeFormat)),
            "isGroupBooking" to "false",
            "bounds" to Json.arr(booking.bounds.map { legs ->
                val start = departure(legs.first(), today)
                val end = arrival(legs.last(), today)
                val minutes = java.time.Duration.between(start, end).toMinutes()
                Json.obj(
                    "duration" to Json.str(period(minutes)),
                    "durationSeconds" to (minutes * 60).toString(),
                    "irreg" to "null", "cateringPreorder" to "null",
                    "fastLane" to (if (booking.extras) Json.obj("freeOfCharge" to "true",
                        "url" to Json.str("$host/airports/${legs.first().from}/fastlane")) else "null"),
                    "bravoLioReportingAvailable" to booking.bagReportable.toString(), "isBaggageDelayed" to booking.bagReportable.toString(),
                    "flights" to Json.arr(legs.map { flight(booking, it, today) }),
                    "reservationExpiryDateTime" to "null",
                    "isEligibleForUpgrade" to booking.extras.toString(),
                    "airportrUrl" to (if (booking.extras) Json.str("$host/airports/${legs.first().from}") else "null"),
                )
            }),
        )
    }

    /**
     * The flight [flight] ("OS112") of booking [code] as a push names it (airline/number/date/from/to) and its scheduled
     * departure: the message center's messages (ServiceMessagesMoreEndpoints) are about these flights.
     */
    fun pushFlight(code: String, flight: String): Pair<String, java.time.ZonedDateTime> {
        val leg = bookings.single { it.code == code }.bounds.flatten().single { it.airline + it.number == flight }
        val dep = departure(leg, LocalDate.now())
        return "${leg.airline}/${leg.number}/${dep.toLocalDate()}/${leg.from}/${leg.to}" to dep
    }

    private fun departure(leg: StandInLeg, today: LocalDate) =
        if (leg.departure.first() in "+-") java.time.ZonedDateTime.now(ZoneId.of(leg.fromZone))
            .plusHours(leg.departure.toLong()).truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
        else LocalDateTime.of(today.plusDays(leg.dayOffset), java.time.LocalTime.parse(leg.departure)).atZone(ZoneId.of(leg.fromZone))

    private fun arrival(leg: StandInLeg, today: LocalDate) =
        departure(leg, today).plusMinutes(leg.minutes).withZoneSameInstant(ZoneId.of(leg.toZone))

    private fun period(minutes: Long) = "PT${minutes / 60}H${minutes % 60}M"

    private fun flight(booking: StandInBooking, leg: StandInLeg, today: LocalDate): String {
        val dep = departure(leg, today)
        val arr = arrival(leg, today)
        val past = arr.toInstant().isBefore(java.time.Instant.now())
        val airborne = !past && dep.toInstant().isBefore(java.time.Instant.now())
        val airline = Json.obj("iataCode" to Json.str(leg.airline))
        fun event(airport: String, time: String, terminal: String?, gate: String?) = Json.obj(
            "airport" to Json.obj("iataCode" to Json.str(airport)),
            "scheduledTime" to Json.str(time), "bestTime" to Json.str(time),
            "terminal" to Json.str(terminal), "gate" to Json.str(gate),
            "status" to Json.str(if (leg.cancelled) "Cancelled" else if (past) "Arrived" else "On Time"),
        )
        return Json.obj(
            "number" to Json.str(leg.number),
            "date" to Json.str(dep.toLocalDate().toString()),
            "duration" to Json.str(period(leg.minutes)),
            "departure" to event(leg.from, dep.format(timeFormat), leg.terminal, leg.gate),
            "arrival" to event(leg.to, arr.format(timeFormat), null, leg.arrivalGate),
            "airline" to airline, "operatingAirline" to airline, "wetleaseAirline" to "null",
            "operatingNumber" to Json.str(leg.number),
            "transportationInformation" to "null", "irreg" to "null",
            "overallStatus" to Json.str(if (leg.cancelled) "Cancelled" else if (past) "Arrived" else "On Time"),
            "processStatus" to (if (airborne) Json.str("Takeoff") else "null"), "disclaimer" to "false", "previousFlight" to "null",
            "boardingTime" to Json.str(dep.minusMinutes(30).format(timeFormat)),
            "onBoardWifiUrl" to (if (leg.wifi) Json.str("$host/onboard/wifi/${leg.airline}${leg.number}") else "null"), "inflightEntertainmentUrl" to "null",
            "pnrStatus" to Json.str(if (leg.cancelled) "Cancelled" else if (past) "Flown" else "Confirmed"),
            "passengers" to Json.arr(booking.passengers.map { p ->
                Json.obj(
                    "title" to Json.str(p.title), "firstName" to Json.str(p.firstName), "lastName" to Json.str(p.lastName),
                    "ticketNumber" to Json.str("220" + hash(booking.code, p).filter(Char::isDigit).take(10).padEnd(10, '0')),
                    "seat" to Json.str(p.seat), "didCheckIn" to past.toString(), "bagTags" to (p.bagTag?.let { Json.arr(listOf(Json.obj("id" to Json.str(it),
                        "legStatus" to Json.str(if (past) "arrivedAtAirport" else "checkedIn"), "currentStatus" to Json.str("checkedIn"),
                        "currentFlightNumber" to Json.str(leg.number), "currentDestinationAirport" to Json.str(leg.to),
                        "weight" to Json.str("23"), "unitQualifier" to Json.str("KG")))) } ?: "null"),
                    "boardingGroup" to "null", "mbpPrintChannel" to "null", "membershipStatus" to "null",
                    "bookingClass" to Json.obj("code" to Json.str("Y"), "name" to Json.str("Economy")),
                    "upgradeBookingClass" to "null", "membershipStatusForFlight" to "null",
                )
            }),
            "ixbeRio" to Json.obj("location" to "null", "closingDate" to "null"),
            "rensaLix" to (if (leg.airline !in setOf("LH", "LX", "OS")) "null" else Json.obj(
                "airline" to Json.str(leg.airline), "onlineMenuUrl" to "null", "teaserImage" to "null",
                "pdfMenu" to Json.obj("en" to Json.obj("path" to Json.str("$host/onboard/menus/${leg.airline}${leg.number}.pdf"),
                    "checksum" to Json.str(MessageDigest.getInstance("SHA-256").digest(AccountOnboardIdscanEndpoints.menuPdf("${leg.airline}${leg.number}"))
                        .joinToString("") { "%02x".format(it) }))),
            )),
            "transfer" to "null",
            "amadeusFlightId" to Json.str("${booking.code}-${leg.airline}${leg.number}-${dep.toLocalDate()}"),
        )
    }
}
