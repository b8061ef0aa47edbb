// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// CheckinBookingOnboarding group's jobs, each answer computed from the request and this file's own data:
//  POST [cis/v{n}/]checkInUrl      (app.checkin6.CheckInService)   check-in link for a booking, or the
//                                  service errors CheckInNotPossible / CheckInWindowClosed (404)
//  GET  checkin/web                the web check-in page that link opens; its scan button asks the app for a
//                                  document scan (ONCEScanDocumentRequest) in the page's check-in session
//                                  (without a booking code: the entry page that asks for code and name)
//  POST connect/data/document      (app.checkin.once.OnceDocumentUploader, cookie JSESSIONID: that session) the
//                                  scanned document: taken for the session's passenger when its name is theirs
//                                  (422 otherwise, 401 for an unknown session, 400 without a document id)
//  POST [mbp/v{n}/]mbp, mbp/profile (app.boardingpass4.BoardingPassApi) mobile boarding passes of the
//                                  checked-in passengers of the bookings asked for
//  GET  mbp/html/{documentId}      the HTML boarding pass a pass's "html" link points at
//  GET  mbp/rennelio/{documentId}  the pass file a pass's "rennelio" link points at: a zip archive
//                                  holding the pass description pass.json (what rennelio.RenneLioValidator
//                                  checks for)
//  POST bis/v{n}/deeplink/booking   (app.booking3.DradeMexService) the booking web page of the asked
//                                  route, passengers and cabin on the provider's site (empty url for a
//                                  provider or trip it does not serve)
//  GET  booking/web                the booking web page that url opens
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object CheckinBookingOnboardingEndpoints : Endpoints {

    class Passenger(val firstName: String, val lastName: String, val ticketNumber: String?, val checkedIn: Boolean)

    /** One leg; it departs so many hours after the stand-in's start (rounded down to the hour). */
    class Leg(val flightNumber: String, val from: String, val to: String, val hoursFromStart: Long)

    class Booking(val code: String, val passengers: List<Passenger>, val legs: List<Leg>) {
        fun passengerNamed(lastName: String): Passenger? =
            passengers.firstOrNull { it.lastName.equals(lastName.trim(), ignoreCase = true) }
    }

    private val start: Instant = Instant.now().truncatedTo(ChronoUnit.HOURS)

    /** Check-in opens this long before departure and closes this long before it. */
    private const val OPENS_HOURS = 30L
    private const val CLOSES_MINUTES = 45L

    val bookings: List<Booking> = listOf(
        // Departs in a day: check-in open, both passengers checked in, so both have passes.
        Booking(
            "ABC123",
            listOf(
                Passenger("Anna", "Meier", "2201234567890", checkedIn = true),
                Passenger("Jonas", "Meier", "2201234567891", checkedIn = true)
            ),
            listOf(Leg("LH400", "FRA", "JFK", 24))
        ),
        // Departs in ten days: the window is not open yet.
        Booking(
            "XYZ789",
            listOf(Passenger("John", "Smith", "2209876543210", checkedIn = false)),
            listOf(Leg("LX18", "ZRH", "EWR", 240))
        ),
        // Two legs in a day, open; the passenger has not checked in yet, so no passes.
        Booking(
            "QWE456",
            listOf(Passenger("Lena", "Huber", null, checkedIn = false)),
            listOf(
                Leg("OS111", "VIE", "FRA", 20),
                Leg("LH900", "FRA", "LHR", 23)
            )
        ),
        // The trips stand-in's CKI135 (TripsEndpoints), which departs in three hours: open, Clara checked in, so she has a pass.
        Booking("CKI135", listOf(Passenger("Clara", "Wolf", null, checkedIn = true)), listOf(Leg("LH1410", "FRA", "VIE", 3)))
    )

    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter(Map::class.java)

    override fun handle(request: BackendRequest): BackendResponse? {
        val s = request.segments
        return when {
            request.method == "POST" && s.lastOrNull() == "checkInUrl" && (s.size == 1 || s[0] == "cis") -> checkInUrl(request)
            request.method == "GET" && s == listOf("checkin", "web") -> checkInPage(request)
            request.method == "POST" && s == listOf("connect", "data", "document") -> uploadDocument(request)
            request.method == "POST" && mbpPath(s).let { it == listOf("mbp") || it == listOf("mbp", "profile") } ->
                boardingPasses(request, withHash = mbpPath(s).size == 1)
            request.method == "GET" && s.size == 3 && s[0] == "mbp" && s[1] == "html" -> passHtml(s[2])
            request.method == "GET" && s.size == 3 && s[0] == "mbp" && s[1] == "rennelio" -> passFile(s[2])
            request.method == "POST" && s.size == 4 && s[0] == "bis" && s.drop(2) == listOf("deeplink", "booking") -> bookingDeeplink(request)
            request.method == "GET" && s == listOf("booking", "web") -> bookingPage(request)
            else -> null
        }
    }

    /** The path below the app's boarding pass base URL (mbp/v{n}/), or the path itself without that prefix. */
    private fun mbpPath(s: List<String>): List<String> =
        if (s.size > 2 && s[0] == "mbp" && s[1].startsWith("v")) s.drop(2) else s

    fun find(code: String?, lastName: String?): Pair<Booking, Passenger>? {
        if (code.isNullOrBlank() || lastName.isNullOrBlank()) return null
        val booking = bookings.firstOrNull { it.code.equals(code.trim(), ignoreCase = true) } ?: return null
        val passenger = booking.passengerNamed(lastName) ?: return null
        return booking to passenger
    }

    private fun departure(leg: Leg): Instant = start.plus(leg.hoursFromStart, ChronoUnit.HOURS)

    /** Open when now lies between OPENS_HOURS and CLOSES_MINUTES before the first leg's departure. */
    fun isCheckInOpen(booking: Booking, now: Instant = Instant.now()): Boolean {
        val dep = departure(booking.legs.first())
        return now.isAfter(dep.minus(OPENS_HOURS, ChronoUnit.HOURS)) && now.isBefore(dep.minus(CLOSES_MINUTES, ChronoUnit.MINUTES))
    }

    private fun parse(body: String): Map<*, *>? = try {
        mapAdapter.fromJson(body)
    } catch (e: Exception) {
        null
    }

    private fun serviceError(name: String) =
        BackendResponse(404, Json.obj("name" to Json.str(name), "statusCode" to "404"))

    private fun baseUrl(request: BackendRequest): String =
        "http://" + (request.headers.entries.firstOrNull { it.key.equals("Host", ignoreCase = true) }?.value ?: "127.0.0.1")

    private fun checkInUrl(request: BackendRequest): BackendResponse {
        val body = parse(request.body) ?: return BackendResponse(400, Json.error("bad_request", "Body is not JSON"))
        val code = body["bookingCode"] as? String
        val lastName = body["lastName"] as? String
        val locale = (body["locale"] as? String).orEmpty()
        val (booking, passenger) = find(code, lastName) ?: return serviceError("CheckInNotPossible")
        if (!isCheckInOpen(booking)) return serviceError("CheckInWindowClosed")
        val url = baseUrl(request) + "/checkin/web?pnr=" + booking.code + "&lastName=" +
            java.net.URLEncoder.encode(passenger.lastName, "UTF-8") + "&locale=" + java.net.URLEncoder.encode(locale, "UTF-8")
        return BackendResponse(200, Json.obj("checkInUrl" to Json.str(url), "openInternal" to "true"))
    }

    /** The airlines (flavour codes) whose booking site the stand-in serves. */
    private val bookingProviders = setOf("lh", "lx", "os", "sn", "az")

    private fun bookingDeeplink(request: BackendRequest): BackendResponse {
        val body = parse(request.body) ?: return BackendResponse(400, Json.error("bad_request", "Body is not JSON"))
        val flights = (body["flights"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
        val provider = body["bookingProvider"] as? String
        val served = provider in bookingProviders && flights.isNotEmpty() &&
            flights.all { it["origin"] != it["destination"] }
        val url = if (!served) "" else baseUrl(request) + "/booking/web?" + (listOf(
            "provider" to provider, "tripType" to body["tripType"], "cabin" to body["travelClass"],
            "country" to body["country"], "language" to body["language"]
        ) + flights.mapIndexed { i, f -> "flight$i" to "${f["origin"]}-${f["destination"]}-${f["departureDate"]}" } + listOf(
            "adults" to body["adults"], "children" to body["children"], "infants" to body["infants"]
        )).joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(
            (v as? Double)?.toInt()?.toString() ?: v.toString(), "UTF-8") }
        return BackendResponse(200, Json.obj("url" to Json.str(url), "openInternal" to "true", "postBody" to "null"))
    }

    private fun bookingPage(request: BackendRequest): BackendResponse {
        val legs = request.query.filterKeys { it.startsWith("flight") }.toSortedMap().values.joinToString("") { "<li>${esc(it)}</li>" }
        return html("Booking", "<h1>Flights</h1><ul>$legs</ul><p>Adults: ${esc(request.query["adults"].orEmpty())}</p>")
    }

    private fun html(title: String, body: String) =
        BackendResponse(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body>$body</body></html>", "text/html")

    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun checkInPage(request: BackendRequest): BackendResponse {
        if (request.query["pnr"] == null) return html("Check-in", "<h1>Check-in</h1><form action=\"/checkin/web\">" +
            "<input name=\"pnr\" placeholder=\"Booking code\"><input name=\"lastName\" placeholder=\"Last name\"><button>Check in</button></form>")
        val (booking, passenger) = find(request.query["pnr"], request.query["lastName"])
            ?: return BackendResponse(404, Json.error("not_found", "No booking ${request.query["pnr"]}"))
        val scan = "{\"type\":\"ONCEScanDocumentRequest\",\"sessionId\":\"${sessionId(booking, passenger)}\"}"
        val legs = booking.legs.joinToString("") { "<li>${esc(it.flightNumber)} ${esc(it.from)} - ${esc(it.to)}</li>" }
        val pax = booking.passengers.joinToString("") {
            "<li>${esc(it.firstName)} ${esc(it.lastName)}: ${if (it.checkedIn) "checked in" else "not checked in"}</li>"
        }
        return html("Check-in ${booking.code}", "<h1>Check-in ${esc(booking.code)}</h1><ul>$legs</ul><ul>$pax</ul>" +
            "<button onclick=\"groupapp.postMessage('${esc(scan)}')\">Scan your travel document</button>")
    }

    /** The page's check-in session of [passenger] in [booking]. */
    fun sessionId(booking: Booking, passenger: Passenger): String = "CKI-${booking.code}-${booking.passengers.indexOf(passenger) + 1}"

    private fun uploadDocument(request: BackendRequest): BackendResponse {
        val session = request.headers.entries.firstOrNull { it.key.equals("Cookie", ignoreCase = true) }?.value.orEmpty()
            .split(';').map { it.trim() }.firstOrNull { it.startsWith("JSESSIONID=") }?.removePrefix("JSESSIONID=")
        val (booking, passenger) = bookings.flatMap { b -> b.passengers.map { b to it } }.firstOrNull { (b, p) -> sessionId(b, p) == session }
            ?: return BackendResponse(401, Json.error("no_session", "No check-in session $session"))
        val document = parse(request.body) ?: return BackendResponse(400, Json.error("bad_request", "Body is not JSON"))
        val docId = (document["docId"] as? String).orEmpty()
        if (docId.isBlank()) return BackendResponse(400, Json.error("bad_request", "docId missing"))
        if (!passenger.lastName.equals(document["lastName"] as? String, ignoreCase = true) ||
            !passenger.firstName.equals(document["firstName"] as? String, ignoreCase = true)) {
            return BackendResponse(422, Json.error("document_mismatch", "The document is not ${passenger.firstName} ${passenger.lastName}'s"))
        }
        return BackendResponse(200, Json.obj("docId" to Json.str(docId), "booking" to Json.str(booking.code),
            "passenger" to Json.str("${passenger.firstName} ${passenger.lastName}"),
            "documentNumber" to Json.str((document["documentNumber"] as? String).orEmpty())))
    }

    private fun documentId(booking: Booking, leg: Leg, passenger: Passenger): String =
        "${booking.code}-${leg.flightNumber}-${booking.passengers.indexOf(passenger) + 1}"

    private fun findDocument(id: String): Triple<Booking, Leg, Passenger>? {
        for (b in bookings) for (l in b.legs) for (p in b.passengers) {
            if (p.checkedIn && documentId(b, l, p).equals(id, ignoreCase = true)) return Triple(b, l, p)
        }
        return null
    }

    private fun boardingPasses(request: BackendRequest, withHash: Boolean): BackendResponse {
        val body = parse(request.body) ?: return BackendResponse(400, Json.error("bad_request", "Body is not JSON"))
        val asked = body["bookings"] as? List<*> ?: return BackendResponse(400, Json.error("bad_request", "bookings missing"))
        val base = baseUrl(request)
        val passes = mutableListOf<String>()
        for (item in asked) {
            val b = item as? Map<*, *> ?: continue
            if (withHash && (b["hash"] as? String).isNullOrEmpty()) continue
            val (booking, _) = find(b["bookingCode"] as? String, b["lastName"] as? String) ?: continue
            // A group booking gets every checked-in passenger's pass, otherwise only the named one's.
            val group = b["isGroupBooking"] == true
            val passengers = booking.passengers.filter {
                it.checkedIn && (group || it.lastName.equals((b["lastName"] as String).trim(), true) &&
                    it.firstName.equals((b["firstName"] as? String)?.trim(), true))
            }
            for (leg in booking.legs) for (p in passengers) {
                val id = documentId(booking, leg, p)
                passes += Json.obj(
                    "bookingReference" to Json.str(booking.code),
                    "flightNumber" to Json.str(leg.flightNumber),
                    "passenger" to Json.obj(
                        "firstName" to Json.str(p.firstName),
                        "lastName" to Json.str(p.lastName),
                        "ticketNumber" to Json.str(p.ticketNumber)
                    ),
                    "lastChanged" to departure(leg).minus(1, ChronoUnit.DAYS).epochSecond.toString(),
                    "documentId" to Json.str(id),
                    "html" to Json.str("$base/mbp/html/$id"),
                    "rennelio" to Json.str("$base/mbp/rennelio/$id")
                )
            }
        }
        return BackendResponse(200, Json.obj("metadata" to Json.arr(passes)))
    }

    private fun passHtml(id: String): BackendResponse {
        val (booking, leg, p) = findDocument(id) ?: return BackendResponse(404, Json.error("not_found", "No boarding pass $id"))
        return html(
            "Boarding pass ${leg.flightNumber}",
            "<h1>${esc(leg.flightNumber)} ${esc(leg.from)} - ${esc(leg.to)}</h1>" +
                "<p>${esc(p.firstName)} ${esc(p.lastName)}</p><p>Booking ${esc(booking.code)}</p><p>${esc(id)}</p>"
        )
    }

    private fun passFile(id: String): BackendResponse {
        val (booking, leg, p) = findDocument(id) ?: return BackendResponse(404, Json.error("not_found", "No boarding pass $id"))
        val passJson = Json.obj(
            "formatVersion" to "1",
            "serialNumber" to Json.str(id),
            "description" to Json.str("Boarding pass ${leg.flightNumber} ${leg.from}-${leg.to}"),
            "relevantDate" to Json.str(departure(leg).toString()),
            "barcode" to Json.obj(
                "format" to Json.str("PKBarcodeFormatPDF417"),
                "message" to Json.str("${booking.code} ${leg.flightNumber} ${p.lastName}/${p.firstName}"),
                "messageEncoding" to Json.str("iso-8859-1")
            ),
            "boardingPass" to Json.obj(
                "transitType" to Json.str("PKTransitTypeAir"),
                "primaryFields" to Json.arr(listOf(field("origin", "From", leg.from), field("destination", "To", leg.to))),
                "secondaryFields" to Json.arr(listOf(field("passenger", "Passenger", "${p.firstName} ${p.lastName}"))),
                "auxiliaryFields" to Json.arr(
                    listOf(
                        field("flight", "Flight", leg.flightNumber),
                        field("booking", "Booking", booking.code),
                        field("departure", "Departure", departure(leg).toString())
                    )
                ),
                "backFields" to Json.arr(listOfNotNull(p.ticketNumber?.let { field("ticket", "Ticket", it) }))
            )
        )
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            out.putNextEntry(ZipEntry("pass.json"))
            out.write(passJson.toByteArray(Charsets.UTF_8))
            out.closeEntry()
        }
        return BackendResponse(200, "", "application/octet-stream", zip.toByteArray())
    }

    private fun field(key: String, label: String, value: String) =
        Json.obj("key" to Json.str(key), "label" to Json.str(label), "value" to Json.str(value))
}
