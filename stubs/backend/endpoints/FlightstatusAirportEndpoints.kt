// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// FlightstatusAirport group's jobs, each answer computed from the request and this file's own data.
// GET airports[?modification_after=<timestamp>]: the airports (app.airport3.AirportApi), all of them or
// only those changed after the given data timestamp (ISO-8601 UTC, as this file's own answers send it).
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json

object FlightstatusAirportEndpoints : Endpoints {

    /** One airport of the stand-in's data; coordinates in the service's "deg.min.sec" + hemisphere form. */
    private class StoredAirport(
        val code: String,
        val cityCode: String?,
        val name: Map<String, String>,
        val city: Map<String, String>,
        val countryId: String,
        val country: Map<String, String>,
        val timeZone: String,
        val latitude: String,
        val longitude: String,
        val airlines: List<String>,
        val waitingTimes: Boolean,
        val modified: String,
    )

    private val airports = listOf(
        StoredAirport("FRA", "FRA", mapOf("en" to "Frankfurt International", "de" to "Frankfurt International"),
            mapOf("en" to "Frankfurt", "de" to "Frankfurt"), "DE", mapOf("en" to "Germany", "de" to "Deutschland"),
            "Europe/Berlin", "50.02.00N", "08.34.14E", listOf("LH"), true, "2026-01-10T08:00:00Z"),
        StoredAirport("MUC", "MUC", mapOf("en" to "Munich Franz Josef Strauss", "de" to "München Franz Josef Strauß"),
            mapOf("en" to "Munich", "de" to "München"), "DE", mapOf("en" to "Germany", "de" to "Deutschland"),
            "Europe/Berlin", "48.21.14N", "11.47.11E", listOf("LH"), true, "2026-01-10T08:00:00Z"),
        StoredAirport("ZRH", "ZRH", mapOf("en" to "Zurich", "de" to "Zürich"),
            mapOf("en" to "Zurich", "de" to "Zürich"), "CH", mapOf("en" to "Switzerland", "de" to "Schweiz"),
            "Europe/Zurich", "47.27.53N", "08.32.57E", listOf("LX"), false, "2026-01-10T08:00:00Z"),
        StoredAirport("VIE", "VIE", mapOf("en" to "Vienna International", "de" to "Wien-Schwechat"),
            mapOf("en" to "Vienna", "de" to "Wien"), "AT", mapOf("en" to "Austria", "de" to "Österreich"),
            "Europe/Vienna", "48.06.37N", "16.34.11E", listOf("OS"), false, "2026-01-10T08:00:00Z"),
        StoredAirport("BRU", "BRU", mapOf("en" to "Brussels Airport", "de" to "Brüssel Flughafen"),
            mapOf("en" to "Brussels", "de" to "Brüssel"), "BE", mapOf("en" to "Belgium", "de" to "Belgien"),
            "Europe/Brussels", "50.54.05N", "04.29.04E", listOf("SN"), false, "2026-01-10T08:00:00Z"),
        StoredAirport("JFK", "NYC", mapOf("en" to "John F. Kennedy International", "de" to "John F. Kennedy International"),
            mapOf("en" to "New York", "de" to "New York"), "US", mapOf("en" to "United States", "de" to "Vereinigte Staaten"),
            "America/New_York", "40.38.23N", "73.46.44W", listOf("LH", "LX", "OS", "SN"), false, "2026-02-01T12:00:00Z"),
        StoredAirport("EWR", "NYC", mapOf("en" to "Newark Liberty International", "de" to "Newark Liberty International"),
            mapOf("en" to "New York", "de" to "New York"), "US", mapOf("en" to "United States", "de" to "Vereinigte Staaten"),
            "America/New_York", "40.41.33N", "74.10.07W", listOf("LH"), false, "2026-02-01T12:00:00Z"),
        StoredAirport("LHR", "LON", mapOf("en" to "London Heathrow", "de" to "London Heathrow"),
            mapOf("en" to "London", "de" to "London"), "GB", mapOf("en" to "United Kingdom", "de" to "Vereinigtes Königreich"),
            "Europe/London", "51.28.39N", "00.27.41W", listOf("LH", "LX"), false, "2026-02-01T12:00:00Z"),
    )

    private val isoUtc = Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}Z""")

    override fun handle(request: BackendRequest): BackendResponse? {
        val segments = request.segments
        return when {
            segments == listOf("airports") && request.method == "GET" -> airports(request)
            else -> null
        }
    }

    private fun airports(request: BackendRequest): BackendResponse {
        val after = request.query["modification_after"]?.takeIf { it.isNotEmpty() }
        if (after != null && !isoUtc.matches(after)) {
            return BackendResponse(400, Json.error("bad_request", "modification_after must be yyyy-MM-ddTHH:mm:ssZ"))
        }
        // ISO-8601 UTC timestamps of one form order as text.
        val changed = airports.filter { after == null || it.modified > after }
        val timestamp = (airports.map { it.modified } + listOfNotNull(after)).max()
        return BackendResponse(
            200,
            Json.obj(
                "timestamp" to Json.str(timestamp),
                "airports" to Json.arr(changed.map(::airportJson)),
            )
        )
    }

    private fun airportJson(a: StoredAirport): String = Json.obj(
        "codeIATA" to Json.str(a.code),
        "shortName" to Json.strMap(a.name),
        "title" to Json.strMap(a.city),
        "city" to Json.obj(
            "code" to Json.str(a.cityCode),
            "title" to Json.strMap(a.city),
            "country" to Json.obj("id" to Json.str(a.countryId), "title" to Json.strMap(a.country)),
            "timeZone" to Json.obj(
                "id" to Json.str(a.timeZone),
                "country" to Json.str(a.countryId),
                "zone" to Json.str(a.timeZone.substringBefore('/')),
                "title" to Json.str(a.timeZone),
                "utcVariation" to "null",
            ),
        ),
        "origin" to Json.arr(a.airlines.map(Json::str)),
        "latitude" to Json.str(a.latitude),
        "longitude" to Json.str(a.longitude),
        "services" to Json.obj("galteNixTimeAvailable" to a.waitingTimes.toString()),
        "velteTra" to "{}",
    )
}
