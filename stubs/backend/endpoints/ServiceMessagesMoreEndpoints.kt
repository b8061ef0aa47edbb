// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// service-messages-more group's jobs (help center, feedback, message center, push and live-activity
// subscriptions, midavia). Each answer is computed from the request and this file's own data:
// - GET  pns/v1/messages: the message center's messages, newest first, in the language of the
//        Accept-Language header (English when it names none of the texts' languages); each message's
//        data is the push payload it was sent with ("flight" = airline/number/date/from/to of a flight of
//        one of the stand-in's bookings, TripsEndpoints, dated from the server's today as its trips are,
//        "newGate", "std"/"newEtd", the push's "notificationId"), as the app's notification parsers read it;
// - POST drs/v2/subscribe: checks the device data and the subscriptions, keeps them per device id
//        (a later call replaces the device's earlier ones); 400 for a malformed request;
// - POST drs/v2/live-activity: checks the device and live-activity data, keeps the latest per device
//        and booking; 400 for a malformed request;
// - GET  css/v1/help-center (header "region"): the help-center topics offered in that region;
// - POST css/v1/help-center (body codes + bookingIdentification): the same menu plus, for each
//        asked code, whether the booking (found by its code and last name) is eligible; 404 for an
//        unknown booking, 400 for a malformed body;
// - POST feedback-ai-service/v0/external (multipart: part "feedback" with the JSON description, which needs
//        a name and a description,
//        parts "files"): 202 with the id given to the feedback; 400 without a usable description;
// - GET  avs/v1/midavia: the midavia page URL for the Accept-Language header's language.
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import com.squareup.moshi.Moshi
import java.security.MessageDigest
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

object ServiceMessagesMoreEndpoints : Endpoints {

    // ---- message center ----

    /**
     * A message about flight [flight] ("OS112") of the stand-in's booking [pnr] (TripsEndpoints), sent [hoursAgo] hours
     * ago; [data] adds the payload beyond the flight's, from the flight's scheduled departure.
     */
    private class Message(
        val type: String,
        val title: Map<String, String>,
        val message: Map<String, String>,
        val pnr: String,
        val flight: String,
        val hoursAgo: Long,
        val data: (ZonedDateTime) -> Map<String, String>
    )

    private val pushTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")

    private val messages = listOf(
        Message("GATE_CHANGE", mapOf("en" to "Gate change OS 112", "de" to "Gate-Änderung OS 112"),
            mapOf("en" to "Your flight OS 112 to Vienna now departs from gate K9.",
                "de" to "Ihr Flug OS 112 nach Wien startet jetzt von Gate K9."),
            "XYZ789", "OS112", 20) { mapOf("newGate" to "K9", "notificationId" to "mc-gate-os112") },
        Message("CHECKIN_OPEN", mapOf("en" to "Check-in is open", "de" to "Der Check-in ist geöffnet"),
            mapOf("en" to "Check in now for your flight LH 1410 from Frankfurt to Vienna.",
                "de" to "Checken Sie jetzt für Ihren Flug LH 1410 von Frankfurt nach Wien ein."),
            "CKI135", "LH1410", 44) { mapOf("notificationId" to "mc-checkin-lh1410") },
        Message("ETD_CHANGE", mapOf("en" to "New departure time LX 1073", "de" to "Neue Abflugzeit LX 1073"),
            mapOf("en" to "Your flight LX 1073 to Frankfurt now departs at 18:45.",
                "de" to "Ihr Flug LX 1073 nach Frankfurt startet jetzt um 18:45 Uhr."),
            "ABC123", "LX1073", 1) { std ->
            mapOf("std" to std.format(pushTime), "newEtd" to std.plusMinutes(35).format(pushTime), "notificationId" to "mc-etd-lx1073")
        },
    )

    private fun language(request: BackendRequest, offered: Set<String>): String =
        request.header("Accept-Language").orEmpty().split(',')
            .map { it.substringBefore(';').trim().substringBefore('-').lowercase() }
            .firstOrNull { it in offered } ?: "en"

    private fun messages(request: BackendRequest): BackendResponse {
        val items = messages.sortedBy { it.hoursAgo }.map { m ->
            val lang = language(request, m.title.keys)
            val (flight, std) = TripsEndpoints.pushFlight(m.pnr, m.flight)
            Json.obj(
                "type" to Json.str(m.type),
                "title" to Json.str(m.title[lang]),
                "message" to Json.str(m.message[lang]),
                "timestamp" to Json.str(Instant.now().minus(m.hoursAgo, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString()),
                "data" to Json.strMap(mapOf("flight" to flight, "pnr" to m.pnr) + m.data(std)),
            )
        }
        return BackendResponse(200, Json.arr(items))
    }

    // ---- push and live-activity subscriptions ----

    private val deviceFields = listOf("language", "countryRegion", "deviceId", "osVersion", "deviceName", "appVersion", "appId")

    /** The subscriptions kept per device id: (type, key) pairs. */
    val subscriptions: MutableMap<String, List<Pair<String, String>>> = ConcurrentHashMap()

    /** The live-activity data kept per device id and booking code (pnr). */
    val liveActivities: MutableMap<Pair<String, String>, Map<String, Any?>> = ConcurrentHashMap()

    private val liveActivityFields = listOf("seat", "boardingGroup", "firstName", "lastName", "pnr", "flightStatus",
        "terminal", "gate", "operatingFlightNumber", "departureAirport", "arrivalAirport", "travelStatus")

    private fun missing(obj: Map<String, Any?>?, fields: List<String>): List<String> =
        if (obj == null) fields else fields.filter { obj[it] !is String }

    private fun subscribe(request: BackendRequest): BackendResponse {
        val body = parseObject(request.body) ?: return badRequest("Body is not a JSON object")
        val device = body["deviceData"] as? Map<String, Any?>
        missing(device, deviceFields).takeIf { it.isNotEmpty() }?.let { return badRequest("deviceData lacks $it") }
        val list = body["subscriptions"] as? List<*> ?: return badRequest("subscriptions missing")
        val parsed = list.map { item ->
            val s = item as? Map<*, *>
            val type = s?.get("type") as? String
            val key = s?.get("key") as? String
            if (type.isNullOrBlank() || key.isNullOrBlank()) return badRequest("subscription without type or key")
            type to key
        }
        subscriptions[device!!["deviceId"] as String] = parsed
        return BackendResponse(204, "")
    }

    private fun liveActivity(request: BackendRequest): BackendResponse {
        val body = parseObject(request.body) ?: return badRequest("Body is not a JSON object")
        val device = body["deviceData"] as? Map<String, Any?>
        missing(device, deviceFields).takeIf { it.isNotEmpty() }?.let { return badRequest("deviceData lacks $it") }
        val data = body["liveActivityData"] as? Map<String, Any?>
        missing(data, liveActivityFields).takeIf { it.isNotEmpty() }?.let { return badRequest("liveActivityData lacks $it") }
        liveActivities[(device!!["deviceId"] as String) to (data!!["pnr"] as String).uppercase()] = data
        return BackendResponse(204, "")
    }

    // ---- help center ----

    private class Topic(
        val code: String,
        val title: String,
        val icon: String,
        val tags: List<String>,
        /** The regions that offer the topic; empty = all. */
        val regions: Set<String>,
        val options: List<String>,
        val children: List<Topic> = emptyList()
    )

    /** The hotline of each region; others get the international one. */
    private val hotlines = mapOf("DE" to "+49 69 86 799 799", "CH" to "+41 44 564 45 58", "AT" to "+43 1 7007 22044")
    private const val INTERNATIONAL_HOTLINE = "+49 69 86 799 700"
    private val senatorHotlines = mapOf("DE" to "+49 69 86 799 111", "CH" to "+41 44 564 45 11")

    private val topics = listOf(
        Topic("REBOOKING", "Rebook my flight", "calendar_rebook_positive", listOf("group:booking:1", "rebooking"), emptySet(),
            listOf("SELF_SERVICE_BOOKING", "CALL", "CALL_SENATOR")),
        Topic("REFUND", "Refund my ticket", "arrows_exchange", listOf("group:booking:2", "refund"), emptySet(),
            listOf("SELF_SERVICE_BOOKING", "CALL", "CALL_SENATOR")),
        Topic("BAGGAGE", "Baggage", "baggage", listOf("group:travel:1"), emptySet(), listOf("SELF_SERVICE_BAGGAGE"),
            children = listOf(
                Topic("DELAYED_BAGGAGE", "Delayed baggage", "baggage", listOf("delayed"), emptySet(), listOf("SELF_SERVICE_BAGGAGE", "CALL")),
                Topic("DAMAGED_BAGGAGE", "Damaged baggage", "baggage", listOf("damaged"), emptySet(), listOf("SELF_SERVICE_BAGGAGE")),
            )),
        Topic("FLIGHT_IRREG", "Flight delayed or cancelled", "flight_irreg", listOf("group:travel:2", "irreg"), emptySet(),
            listOf("CHAT_ASSISTANT", "CALL", "CALL_SENATOR")),
        Topic("MILES", "Miles & More", "mileage_accrual", listOf("group:loyalty"), emptySet(), listOf("SELF_SERVICE_MILES")),
        Topic("ASSISTANCE", "Travelling with reduced mobility", "wheelchair", listOf("group:travel:3"), setOf("DE", "AT", "CH"),
            listOf("CALL")),
        // The topic for a question the menu does not list: the hotline, and the app asks for the question itself.
        Topic("OTHER_QUESTION", "My question is not listed", "question", listOf("other"), emptySet(), listOf("CALL")),
    )

    /** The option kinds a topic offers; the first one listed is the recommended one (priority 1). */
    private fun option(kind: String, priority: Int, region: String): String = when (kind) {
        "CALL" -> Json.obj("priority" to "$priority", "type" to Json.str("CALL"),
            "phone" to Json.str(hotlines[region] ?: INTERNATIONAL_HOTLINE), "phoneType" to Json.str("BASE"),
            "description" to Json.str(if (region in hotlines) "Service hotline $region" else "International service hotline"))
        "CALL_SENATOR" -> Json.obj("priority" to "$priority", "type" to Json.str("CALL"),
            "phone" to Json.str(senatorHotlines[region] ?: "NOT_AVAILABLE"), "phoneType" to Json.str("SEN"),
            "description" to Json.str("Senator service line"))
        "CHAT_ASSISTANT" -> Json.obj("priority" to "$priority", "type" to Json.str("CHAT_ASSISTANT"),
            "link" to Json.str("https://chat.example.invalid/${region.lowercase()}/assistant?start=irreg"),
            "websiteCategory" to Json.str("CHAT_ASSISTANT"), "linkTitle" to Json.str("Chat with us"))
        "SELF_SERVICE_BOOKING" -> Json.obj("priority" to "$priority", "type" to Json.str("SELF_SERVICE"),
            "link" to Json.str("https://booking.example.invalid/${region.lowercase()}/manage"), "linkTitle" to Json.str("My booking"),
            "links" to Json.arr(listOf(Json.obj("method" to Json.str("POST"), "url" to Json.str("https://booking.example.invalid/${region.lowercase()}/manage"),
                "paramType" to Json.str("BOOKING_INFO")))))
        "SELF_SERVICE_BAGGAGE" -> Json.obj("priority" to "$priority", "type" to Json.str("SELF_SERVICE"), "websiteCategory" to Json.str("BAGGAGE"),
            "link" to Json.str("https://service.example.invalid/${region.lowercase()}/baggage"), "linkTitle" to Json.str("Baggage service"))
        else -> Json.obj("priority" to "$priority", "type" to Json.str("SELF_SERVICE"), "websiteCategory" to Json.str("MILES_AND_MORE"),
            "link" to Json.str("https://service.example.invalid/${region.lowercase()}/miles"), "linkTitle" to Json.str("Miles & More"))
    }

    private fun topicJson(topic: Topic, region: String): String = Json.obj(
        "code" to Json.str(topic.code),
        "title" to Json.str(topic.title),
        "icon" to Json.str(topic.icon),
        "tags" to Json.arr(topic.tags.map(Json::str)),
        "requiresReload" to "${topic.code == "REBOOKING" || topic.code == "REFUND"}",
        "options" to Json.arr(topic.options.mapIndexed { i, kind -> option(kind, i + 1, region) }),
        // A topic without sub-topics has no children (null): the app lists a topic with children as expandable.
        "children" to (topic.children.filter { it.regions.isEmpty() || region in it.regions }.takeIf { it.isNotEmpty() }
            ?.let { children -> Json.arr(children.map { topicJson(it, region) }) } ?: "null"),
    )

    private class StandInBooking(val pnr: String, val lastName: String, val status: String, val fareRefundable: Boolean, val departed: Boolean,
        val membership: String)

    private val bookings = listOf(
        StandInBooking("ABC123", "MUSTERMANN", "CANCELLED", fareRefundable = false, departed = false, membership = "SEN"),
        StandInBooking("XYZ789", "SMITH", "DELAYED", fareRefundable = true, departed = false, membership = "BASE"),
        StandInBooking("QWE456", "MEIER", "CONFIRMED", fareRefundable = false, departed = true, membership = "FTL"),
    )

    /** A cancelled or delayed flight may be rebooked and refunded; a confirmed one only refunded on a refundable fare, never after departure. */
    private fun eligible(code: String, booking: StandInBooking): Boolean? = when (code) {
        "REBOOKING" -> !booking.departed && booking.status != "CONFIRMED"
        "REFUND" -> !booking.departed && (booking.status == "CANCELLED" || booking.fareRefundable)
        else -> null
    }

    private fun helpCenter(request: BackendRequest): BackendResponse {
        val region = request.header("region")?.uppercase()?.takeIf { it.isNotBlank() }
            ?: return badRequest("region header missing")
        val menu = Json.arr(topics.filter { it.regions.isEmpty() || region in it.regions }.map { topicJson(it, region) })
        if (request.method == "GET") return BackendResponse(200, Json.obj("menu" to menu, "metadata" to Json.obj()))
        val body = parseObject(request.body) ?: return badRequest("Body is not a JSON object")
        val codes = (body["codes"] as? List<*>)?.map { it as? String ?: return badRequest("codes must be strings") }
            ?: return badRequest("codes missing")
        val ident = body["bookingIdentification"] as? Map<*, *>
        val pnr = (ident?.get("pnrNumber") as? String)?.trim()
        val lastName = (ident?.get("passengerLastName") as? String)?.trim()
        if (pnr.isNullOrEmpty() || lastName.isNullOrEmpty()) return badRequest("bookingIdentification incomplete")
        val booking = bookings.firstOrNull { it.pnr.equals(pnr, true) && it.lastName.equals(lastName, true) }
            ?: return BackendResponse(404, Json.error("booking_not_found", "No booking $pnr for $lastName"))
        val results = codes.mapNotNull { code ->
            val ok = eligible(code, booking) ?: return@mapNotNull null
            Json.obj(
                "type" to Json.str(if (code == "REFUND") "ELIGIBILITY_REFUND" else "ELIGIBILITY_REBOOKING"),
                "code" to Json.str(code),
                "result" to Json.str(if (ok) "ELIGIBLE" else "INELIGIBLE"),
                "message" to Json.str(if (ok) "Booking ${booking.pnr} qualifies." else "Booking ${booking.pnr} does not qualify."),
            )
        }
        return BackendResponse(200, Json.obj(
            "menu" to menu,
            "metadata" to Json.obj("targetCustomerStatus" to Json.str(booking.membership)),
            "messages" to Json.arr(results),
        ))
    }

    // ---- feedback ----

    /** The feedback received so far: id to its description. */
    val feedback: MutableMap<String, Map<String, Any?>> = ConcurrentHashMap()

    private fun uploadFeedback(request: BackendRequest): BackendResponse {
        val boundary = request.header("Content-Type")?.split(';')?.map(String::trim)
            ?.firstOrNull { it.startsWith("boundary=") }?.removePrefix("boundary=")?.trim('"')
            ?: return badRequest("Not a multipart request")
        val parts = request.body.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.map { raw ->
            val headers = raw.trimStart('\r', '\n').substringBefore("\r\n\r\n")
            val content = raw.trimStart('\r', '\n').substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
            Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) to content
        }
        val description = parts.firstOrNull { it.first == "feedback" }?.second
            ?: return badRequest("Part 'feedback' missing")
        val parsed = parseObject(description)?.takeIf { it.isNotEmpty() }
            ?: return badRequest("Part 'feedback' is not a JSON object")
        if (parsed["description"] !is String || parsed["name"] !is String) return badRequest("Feedback without name or description")
        val files = parts.count { it.first == "files" }
        val id = sha256(description).take(12)
        feedback[id] = parsed + ("files" to files)
        return BackendResponse(202, Json.obj("id" to Json.str(id), "files" to "$files"))
    }

    // ---- midavia ----

    private val midaviaLanguages = setOf("en", "de", "fr", "it")

    private fun midavia(request: BackendRequest): BackendResponse {
        val lang = language(request, midaviaLanguages)
        return BackendResponse(200, Json.obj("url" to Json.str("https://midavia.example.invalid/$lang/index.html")))
    }

    // ---- routing ----

    override fun handle(request: BackendRequest): BackendResponse? {
        val s = request.segments
        if (s.size != 3) return null
        val service = s[0] to s[2]
        return when {
            request.method == "GET" && service == ("pns" to "messages") -> messages(request)
            request.method == "POST" && service == ("drs" to "subscribe") -> subscribe(request)
            request.method == "POST" && service == ("drs" to "live-activity") -> liveActivity(request)
            service == ("css" to "help-center") && request.method in setOf("GET", "POST") -> helpCenter(request)
            request.method == "POST" && service == ("feedback-ai-service" to "external") -> uploadFeedback(request)
            request.method == "GET" && service == ("avs" to "midavia") -> midavia(request)
            else -> null
        }
    }

    private fun BackendRequest.header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value

    private fun badRequest(message: String) = BackendResponse(400, Json.error("bad_request", message))

    @Suppress("UNCHECKED_CAST")
    private fun parseObject(text: String): Map<String, Any?>? =
        runCatching { Moshi.Builder().build().adapter(Any::class.java).fromJson(text) as? Map<String, Any?> }.getOrNull()

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
