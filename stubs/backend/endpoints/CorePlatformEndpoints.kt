// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints the app's start
// calls. Each answer is computed from the request and this file's own data:
// - GET avs/v1/configuration/{platform}: the version gate of that platform (404 for another platform);
//   a test may put another gate for a platform into versionGates (and put the earlier one back);
// - GET avs/v1/configuration/protection/exceptions: the endpoint paths exempt from bot protection;
// - GET mds/v2/airports[?modification_after=<ISO-8601 instant>]: the airports changed after that
//   instant (all without it) and the newest change as the timestamp; a malformed instant gets 400.
//   An airport has security waiting times (services) where FlightstatusAirportEndpoints serves them.
//   An airport's personal services (velteTra, the airport services page) are listed by the other airport of
//   the flight they go with: departure services by its destination, arrival services by its origin (MUC: the
//   flights from MUC to VIE).
// - GET .../deeplink/decryption?partnerId=<id>&ENC=<data> (app links): the booking behind a
//   partner's encrypted link, looked up in this file's table of links each partner issued: file key,
//   last name, first name (null where the partner sent none); 404 for data that partner did not
//   issue, 400 when a parameter is missing.
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.ConcurrentHashMap

object CorePlatformEndpoints : Endpoints {

    class VersionGate(
        val newest: String,
        val minSupported: String,
        val minNonDeprecated: String,
        val excluded: List<String>,
        val minNonDeprecatedSystem: String
    )

    val versionGates = ConcurrentHashMap(mapOf(
        "android" to VersionGate("6.444.1", "6.0.0", "6.400.0", listOf("6.401.0", "6.402.3"), "10"),
        "ios" to VersionGate("6.444.0", "6.0.0", "6.400.0", emptyList(), "15.0"),
    ))

    private class PartnerLink(val partnerId: String, val data: String, val fileKey: String, val lastName: String, val firstName: String?)

    private val partnerLinks = listOf(
        PartnerLink("PARTNER01", "b2tuZ3JvdXBDWFJUNVo", "CXRT5Z", "Muster", "Erika"),
        PartnerLink("PARTNER01", "b2tuZ3JvdXBLTE03UTI", "KLM7Q2", "Doe", "John"),
        PartnerLink("PARTNER02", "cGFydG5lcjJaUTRMOUI", "ZQ4L9B", "Rossi", null),
    )

    private val protectionExceptions = listOf("mds/v2/airports", "avs/v1/configuration/android")

    private class StandInAirport(
        val iata: String,
        val name: Map<String, String>,
        val cityCode: String,
        val city: Map<String, String>,
        val countryCode: String,
        val country: Map<String, String>,
        val zone: String,
        val utcVariation: String,
        val latitude: String,
        val longitude: String,
        val modified: Instant
    )

    private val airports = listOf(
        StandInAirport("FRA", mapOf("en" to "Frankfurt", "de" to "Frankfurt"), "FRA",
            mapOf("en" to "Frankfurt", "de" to "Frankfurt am Main"), "DE", mapOf("en" to "Germany", "de" to "Deutschland"),
            "Europe/Berlin", "+01:00", "50.02.00N", "8.34.14E", Instant.parse("2024-01-10T08:00:00Z")),
        StandInAirport("MUC", mapOf("en" to "Munich", "de" to "München"), "MUC",
            mapOf("en" to "Munich", "de" to "München"), "DE", mapOf("en" to "Germany", "de" to "Deutschland"),
            "Europe/Berlin", "+01:00", "48.21.14N", "11.47.10E", Instant.parse("2024-02-01T08:00:00Z")),
        StandInAirport("ZRH", mapOf("en" to "Zurich", "de" to "Zürich"), "ZRH",
            mapOf("en" to "Zurich", "de" to "Zürich"), "CH", mapOf("en" to "Switzerland", "de" to "Schweiz"),
            "Europe/Zurich", "+01:00", "47.27.53N", "8.32.57E", Instant.parse("2024-03-05T08:00:00Z")),
        StandInAirport("VIE", mapOf("en" to "Vienna", "de" to "Wien"), "VIE",
            mapOf("en" to "Vienna", "de" to "Wien"), "AT", mapOf("en" to "Austria", "de" to "Österreich"),
            "Europe/Vienna", "+01:00", "48.06.37N", "16.34.11E", Instant.parse("2024-04-12T08:00:00Z")),
        StandInAirport("BRU", mapOf("en" to "Brussels", "de" to "Brüssel"), "BRU",
            mapOf("en" to "Brussels", "de" to "Brüssel"), "BE", mapOf("en" to "Belgium", "de" to "Belgien"),
            "Europe/Brussels", "+01:00", "50.54.04N", "4.29.04E", Instant.parse("2024-05-20T08:00:00Z")),
        StandInAirport("JFK", mapOf("en" to "New York JFK", "de" to "New York JFK"), "NYC",
            mapOf("en" to "New York", "de" to "New York"), "US", mapOf("en" to "United States", "de" to "Vereinigte Staaten"),
            "America/New_York", "-05:00", "40.38.23N", "73.46.44W", Instant.parse("2024-05-21T08:00:00Z")),
        StandInAirport("LHR", mapOf("en" to "London Heathrow", "de" to "London Heathrow"), "LON",
            mapOf("en" to "London", "de" to "London"), "GB", mapOf("en" to "United Kingdom", "de" to "Vereinigtes Königreich"),
            "Europe/London", "+00:00", "51.28.39N", "0.27.41W", Instant.parse("2024-05-21T08:00:00Z")),
    )

    /** The personal services of an airport, by the flight's other airport (its destination or origin): departure and arrival services. */
    private val personalServices = mapOf(
        "MUC" to mapOf("VIE" to (listOf("PRIORITY_CHECKIN_COUNTER", "PRIORITY_SECURITY_FAST_LANE", "ESCORT_TO_GATE", "FIRST_CLASS_LOUNGE") to emptyList<String>())),
    )

    override fun handle(request: BackendRequest): BackendResponse? {
        val s = request.segments
        if (request.method != "GET") return null
        return when {
            s.size == 5 && s[0] == "avs" && s[2] == "configuration" && s[3] == "protection" && s[4] == "exceptions" ->
                BackendResponse(200, Json.obj("protectionExceptions" to Json.arr(protectionExceptions.map { Json.obj("path" to Json.str(it)) })))
            s.size == 4 && s[0] == "avs" && s[2] == "configuration" -> versionGate(s[3])
            s.size == 3 && s[0] == "mds" && s[2] == "airports" -> airports(request.query["modification_after"])
            s.size >= 2 && s.takeLast(2) == listOf("deeplink", "decryption") ->
                decryptPartnerLink(request.query["partnerId"], request.query["ENC"])
            else -> null
        }
    }

    private fun decryptPartnerLink(partnerId: String?, data: String?): BackendResponse {
        if (partnerId.isNullOrEmpty() || data.isNullOrEmpty())
            return BackendResponse(400, Json.error("missing_parameter", "partnerId and ENC are required"))
        val link = partnerLinks.firstOrNull { it.partnerId == partnerId && it.data == data }
            ?: return BackendResponse(404, Json.error("unknown_link", "Partner '$partnerId' issued no such link"))
        return BackendResponse(200, Json.obj(
            "filekey" to Json.str(link.fileKey),
            "lastname" to Json.str(link.lastName),
            "firstname" to Json.str(link.firstName),
        ))
    }

    private fun versionGate(platform: String): BackendResponse {
        val gate = versionGates[platform.lowercase()]
            ?: return BackendResponse(404, Json.error("unknown_platform", "No configuration for platform '$platform'"))
        return BackendResponse(200, Json.obj(
            "newestVersion" to Json.str(gate.newest),
            "minSupportedVersion" to Json.str(gate.minSupported),
            "minNonDeprecatedVersion" to Json.str(gate.minNonDeprecated),
            "excludedVersions" to Json.arr(gate.excluded.map(Json::str)),
            "minNonDeprecatedSystemVersion" to Json.str(gate.minNonDeprecatedSystem),
        ))
    }

    private fun airports(modificationAfter: String?): BackendResponse {
        val after = try {
            modificationAfter?.takeIf(String::isNotBlank)?.let(Instant::parse)
        } catch (e: DateTimeParseException) {
            return BackendResponse(400, Json.error("bad_timestamp", "modification_after is not an ISO-8601 instant: $modificationAfter"))
        }
        val changed = airports.filter { after == null || it.modified.isAfter(after) }
        val newest = (changed.maxOfOrNull { it.modified } ?: after ?: airports.maxOf { it.modified }).toString()
        return BackendResponse(200, Json.obj(
            "timestamp" to Json.str(newest),
            "airports" to Json.arr(changed.map(::airportJson)),
        ))
    }

    private fun airportJson(a: StandInAirport): String = Json.obj(
        "codeIATA" to Json.str(a.iata),
        "shortName" to Json.strMap(a.name),
        "title" to Json.strMap(a.name),
        "city" to Json.obj(
            "code" to Json.str(a.cityCode),
            "title" to Json.strMap(a.city),
            "country" to Json.obj("id" to Json.str(a.countryCode), "title" to Json.strMap(a.country)),
            "timeZone" to Json.obj("id" to Json.str(a.zone), "country" to Json.str(a.countryCode), "zone" to Json.str(a.zone),
                "title" to Json.str(a.zone), "utcVariation" to Json.str(a.utcVariation)),
        ),
        "origin" to Json.arr(emptyList()),
        "latitude" to Json.str(a.latitude),
        "longitude" to Json.str(a.longitude),
        "services" to Json.obj("galteNixTimeAvailable" to FlightstatusAirportEndpoints.securityAreas.containsKey(a.iata).toString()),
        "velteTra" to (personalServices[a.iata]?.let { byFlight -> Json.obj(*byFlight.map { (from, services) -> from to Json.obj(
            "departureServices" to Json.arr(services.first.map(Json::str)), "arrivalServices" to Json.arr(services.second.map(Json::str))) }
            .toTypedArray()) } ?: "null"),
    )
}
