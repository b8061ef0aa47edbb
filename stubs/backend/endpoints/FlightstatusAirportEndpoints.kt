// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// FlightstatusAirport group's jobs, each answer computed from the request and this file's own data:
// - GET mds/v2/airports/{iata}/security: the security checkpoints of that airport's terminals with
//   their waiting times (app.dratenex.JalleVoService); 404 for an airport without them;
// - GET fss/v1/flight/{operator}/{number}/{ddMMMyyyy}: that flight on that day (404 when it does not
//   fly then);
// - GET fss/v1/flightFrom/{iata}/{date}/{HHmm}/{date}/{HHmm}, flightTo/..., flightRoute/{dep}/{arr}/...:
//   the departures / arrivals / flights of a route whose scheduled local time at the airport falls in
//   the window (app.flightstatus2.FlightStatusApi); 404 when none does (as for an unknown flight: the app's
//   FlightStatusErrorMapper reads it as nothing found); 400 for a malformed date or time.
// A flight's status follows from the time of the request: delayed (by its own delay) or on time
// before it leaves, departed in the air, arrived after landing. Its previous flight (the aircraft's
// rotation) is the last timetable flight of its aircraft type landing where it leaves before then. (The airports list, GET
// mds/v2/airports, is served by CorePlatformEndpoints.)
// LH101's previous flight LH100 is airborne in the live feed below, so LH101's rotations page offers tracking
// (LH400's previous flight LH401 is not in the feed: its rotations page shows the third-party disclaimer).
// - GET cysatix/feed (the flight-radar SDK's live feed, read by its FeedParser): the aircraft of this
//   file's live data inside bounds=north,south,west,east (all without bounds), or the one of
//   flight_id=, at most limit=; each row in FlightData's order, stamped with the time of the request;
// - GET cysatix/search?query=: the live aircraft whose flight number, call sign or registration
//   contains the query (case-insensitive), as the SDK's SearchResponse reads them;
// - GET cysatix/detail?flight=: the plane detail (cab data, read by the SDK's CabData) of that live
//   aircraft: its type name and airline, the airports of its route, its times reckoned from the
//   distance flown and left at its speed, and the trail of its last minutes, newest first; 404 for an
//   id the live data does not hold;
// - GET cysatix/airports: the flight-radar SDK's airport list (rows as its AirportData reads them) of
//   this file's airports, with the version the mobile settings name;
// - GET mobile/settings?version=: the flight-radar SDK's mobile settings, naming this server (the host
//   the request came to) for its search, feed and airport list; 400 without a version.
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlin.math.pow

object FlightstatusAirportEndpoints : Endpoints {

    // ---- Security waiting times ----

    internal class Checkpoint(val name: String, val workload: String, val minTime: Int, val maxTime: Int)

    internal val securityAreas: Map<String, Map<String, List<Checkpoint>>> = mapOf(
        "FRA" to linkedMapOf(
            "Terminal 1" to listOf(
                Checkpoint("Area A", "M", 10, 20),
                Checkpoint("Area B", "L", 0, 10),
                Checkpoint("Area Z", "F", 25, 40),
            ),
            "Terminal 2" to listOf(
                Checkpoint("Area D", "L", 0, 10),
                Checkpoint("Area E", "C", 0, 0),
            ),
        ),
        "MUC" to linkedMapOf(
            "Terminal 2" to listOf(
                Checkpoint("Central security", "M", 5, 15),
                Checkpoint("Fast lane", "P", 0, 5),
            ),
        ),
    )

    // ---- Flight status ----

    private val zones = mapOf(
        "FRA" to "Europe/Berlin", "MUC" to "Europe/Berlin", "ZRH" to "Europe/Zurich", "VIE" to "Europe/Vienna",
        "BRU" to "Europe/Brussels", "LHR" to "Europe/London", "JFK" to "America/New_York",
        "EWR" to "America/New_York",
    ).mapValues { ZoneId.of(it.value) }

    /** A daily flight: leaves [from] at [departs] local time, takes [minutes], runs [delay] minutes late. */
    private class Scheduled(
        val airline: String,
        val number: String,
        val from: String,
        val to: String,
        val departs: LocalTime,
        val minutes: Long,
        val delay: Long,
        val terminal: String?,
        val gate: String?,
        val aircraft: String,
    )

    private val timetable = listOf(
        Scheduled("LH", "400", "FRA", "JFK", LocalTime.of(10, 25), 530, 25, "1", "B44", "Boeing 747-8"),
        Scheduled("LH", "401", "JFK", "FRA", LocalTime.of(16, 40), 475, 0, "1", "7", "Boeing 747-8"),
        Scheduled("LH", "100", "FRA", "MUC", LocalTime.of(7, 0), 55, 0, "1", "A26", "Airbus A321"),
        Scheduled("LH", "101", "MUC", "FRA", LocalTime.of(8, 30), 60, 15, "2", "H32", "Airbus A321"),
        Scheduled("LH", "1234", "FRA", "ZRH", LocalTime.of(9, 15), 60, 0, "1", "A15", "Airbus A320"),
        Scheduled("LX", "1071", "ZRH", "FRA", LocalTime.of(12, 10), 65, 0, null, "A52", "Airbus A220"),
        Scheduled("OS", "122", "VIE", "FRA", LocalTime.of(13, 20), 85, 40, "3", "F31", "Embraer 195"),
        Scheduled("SN", "2601", "BRU", "FRA", LocalTime.of(15, 35), 60, 0, null, "A61", "Airbus A319"),
        Scheduled("LH", "2470", "MUC", "LHR", LocalTime.of(11, 5), 125, 0, "2", "K14", "Airbus A320"),
        Scheduled("LH", "1170", "FRA", "BRU", LocalTime.of(18, 5), 60, 0, "1", "A22", "Airbus A320"),
        // A through flight: one number, two legs (FRA-MUC-VIE), so a search by its number finds two flights.
        Scheduled("LH", "1850", "FRA", "MUC", LocalTime.of(20, 30), 55, 0, "1", "A20", "Airbus A321"),
        Scheduled("LH", "1850", "MUC", "VIE", LocalTime.of(22, 0), 60, 10, "2", "G12", "Airbus A321"),
    )

    private val pathDate: DateTimeFormatter = DateTimeFormatterBuilder().parseCaseInsensitive()
        .appendPattern("ddMMMuuuu").toFormatter(Locale.US)
    private val pathTime: DateTimeFormatter = DateTimeFormatter.ofPattern("HHmm", Locale.US)
    private val day: DateTimeFormatter = DateTimeFormatter.ofPattern("uuuu-MM-dd", Locale.US)
    private val time: DateTimeFormatter = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mmxx", Locale.US)

    override fun handle(request: BackendRequest): BackendResponse? {
        if (request.method != "GET") return null
        val s = request.segments
        return when {
            s.size == 2 && s[0] == "cysatix" && s[1] == "feed" -> liveFeed(request.query)
            s.size == 2 && s[0] == "cysatix" && s[1] == "search" -> liveSearch(request.query["query"].orEmpty())
            s.size == 2 && s[0] == "cysatix" && s[1] == "detail" -> planeDetail(request.query["flight"].orEmpty())
            s.size == 2 && s[0] == "cysatix" && s[1] == "airports" -> airportList()
            s.size == 2 && s[0] == "mobile" && s[1] == "settings" -> mobileSettings(request)
            s.size == 5 && s[0] == "mds" && s[2] == "airports" && s[4] == "security" -> security(s[3])
            s.size >= 3 && s[0] == "fss" -> flightStatus(s.drop(2))
            else -> null
        }
    }

    // ---- Live flight map ----

    private class Aircraft(
        val id: String, val lat: Double, val lon: Double, val heading: Int, val altitude: Int, val speed: Int,
        val type: String, val registration: String, val from: String, val to: String, val flight: String,
        val onGround: Boolean, val verticalSpeed: Int, val callsign: String,
    )

    private val liveAircraft = listOf(
        Aircraft("3a1f07c2", 51.28, -20.35, 275, 37000, 488, "B748", "D-ABYA", "FRA", "JFK", "LH400", false, 0, "DLH400"),
        Aircraft("3a1f0b15", 49.31, 10.42, 135, 24000, 410, "A321", "D-AIDB", "FRA", "MUC", "LH100", false, -1500, "DLH100"),
        Aircraft("3a1f0e88", 48.95, 9.10, 170, 33000, 445, "A320", "D-AIZC", "FRA", "ZRH", "LH1234", false, 0, "DLH8LT"),
        Aircraft("3a1f11d4", 49.80, 14.60, 290, 35000, 452, "E195", "OE-LWD", "VIE", "FRA", "OS122", false, 0, "AUA122"),
        Aircraft("3a1f1a60", 50.03, 8.57, 70, 0, 0, "A320", "D-AIZE", "FRA", "BRU", "LH1170", true, 0, "DLH1170"),
    )

    private fun liveFeed(query: Map<String, String>): BackendResponse {
        val bounds = query["bounds"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 4 }
        val found = liveAircraft.filter { a ->
            (query["flight_id"] == null || a.id == query["flight_id"]) &&
                (bounds == null || (a.lat <= bounds[0] && a.lat >= bounds[1] && a.lon >= bounds[2] && a.lon <= bounds[3]))
        }
        val now = System.currentTimeMillis() / 1000
        val rows = found.take(query["limit"]?.toIntOrNull() ?: found.size).map { a ->
            Json.arr(listOf(
                Json.str(a.id), a.lat.toString(), a.lon.toString(), a.heading.toString(), a.altitude.toString(),
                a.speed.toString(), Json.str(a.type), Json.str(a.registration), now.toString(), Json.str(a.from),
                Json.str(a.to), Json.str(a.flight), (if (a.onGround) 1 else 0).toString(), a.verticalSpeed.toString(),
                Json.str(a.callsign),
            ))
        }
        return BackendResponse(200, Json.obj("full_count" to liveAircraft.size.toString(), "aircraft" to Json.arr(rows)))
    }

    private class Place(val city: String, val lat: Double, val lon: Double, val icao: String, val size: Int)

    private val places = mapOf(
        "FRA" to Place("Frankfurt", 50.03, 8.57, "EDDF", 100), "MUC" to Place("Munich", 48.35, 11.79, "EDDM", 90),
        "ZRH" to Place("Zurich", 47.46, 8.55, "LSZH", 70), "VIE" to Place("Vienna", 48.11, 16.57, "LOWW", 70),
        "BRU" to Place("Brussels", 50.90, 4.48, "EBBR", 60), "JFK" to Place("New York", 40.64, -73.78, "KJFK", 100),
    )

    /** The airport cache timestamp the mobile settings name, which is the airport list's version. */
    private const val AIRPORTS_VERSION = "1506038410"

    private fun airportList(): BackendResponse = BackendResponse(200, Json.obj(
        "version" to AIRPORTS_VERSION,
        "rows" to Json.arr(places.map { (iata, p) ->
            Json.obj(
                "iata" to Json.str(iata), "icao" to Json.str(p.icao), "name" to Json.str(p.city),
                "lat" to p.lat.toString(), "lon" to p.lon.toString(), "size" to p.size.toString(),
            )
        }),
    ))

    private val airlineNames = mapOf("LH" to "Lufthansa", "LX" to "Swiss", "OS" to "Austrian Airlines", "SN" to "Brussels Airlines")

    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = Math.sin(dLat / 2).pow(2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).pow(2)
        return 2 * 6371.0 * Math.asin(Math.sqrt(h))
    }

    private fun planeDetail(id: String): BackendResponse {
        val a = liveAircraft.firstOrNull { it.id == id }
            ?: return BackendResponse(404, Json.error("unknown_flight", "No live aircraft '$id'"))
        val from = places.getValue(a.from)
        val to = places.getValue(a.to)
        val scheduled = timetable.firstOrNull { it.airline + it.number == a.flight }
        val now = System.currentTimeMillis() / 1000
        val kmPerSecond = a.speed * 1.852 / 3600
        val flown = km(from.lat, from.lon, a.lat, a.lon)
        val left = km(a.lat, a.lon, to.lat, to.lon)
        val departed = if (kmPerSecond > 0) now - (flown / kmPerSecond).toLong() else 0L
        val arrives = if (kmPerSecond > 0) now + (left / kmPerSecond).toLong() else 0L
        // the last three minutes, a minute apart, back along the line from the departure airport
        val trail = if (kmPerSecond <= 0 || flown <= 0) emptyList() else (0..3).map { k ->
            val back = (k * 60 * kmPerSecond / flown).coerceAtMost(1.0)
            Json.obj(
                "lat" to (a.lat + (from.lat - a.lat) * back).toString(), "lng" to (a.lon + (from.lon - a.lon) * back).toString(),
                "alt" to a.altitude.toString(), "ts" to (now - k * 60).toString(),
            )
        }
        fun airport(code: String, p: Place) =
            Json.obj("iataCode" to Json.str(code), "city" to Json.str(p.city), "lat" to p.lat.toString(), "lng" to p.lon.toString())
        return BackendResponse(200, Json.obj(
            "aircraftName" to Json.str(scheduled?.aircraft ?: a.type),
            "operatedBy" to Json.str(""),
            "genericDivertedTo" to Json.str(""),
            "airline" to Json.obj("name" to Json.str(airlineNames[a.flight.take(2)].orEmpty())),
            "departureAirport" to airport(a.from, from),
            "arrivalAirport" to airport(a.to, to),
            "imageSmall" to Json.obj("src" to Json.str(""), "link" to Json.str(""), "copyright" to Json.str("")),
            "time" to Json.obj("departureTimeReal" to departed.toString(), "arrivalTimeEstimated" to arrives.toString()),
            "trail" to Json.arr(trail),
        ))
    }

    private fun mobileSettings(request: BackendRequest): BackendResponse {
        if (request.query["version"].isNullOrBlank()) return BackendResponse(400, Json.error("bad_request", "No settings version"))
        val host = request.headers.entries.first { it.key.equals("Host", ignoreCase = true) }.value
        return BackendResponse(200, Json.obj(
            "urls" to Json.obj(
                "search" to Json.obj("freemium" to Json.str("$host/cysatix/search")),
                "feed" to Json.obj(
                    "planeList" to Json.str("$host/cysatix/feed"),
                    "planeDetail" to Json.str("$host/cysatix/detail"),
                    "airportList" to Json.str("$host/cysatix/airports"),
                ),
            ),
            "map" to Json.obj(
                "lapsedCoverageSeconds" to "900",
                "trailColourByMeters" to Json.arr(listOf(Json.arr(listOf("9000", Json.str("FF0000FF"))), Json.arr(listOf("0", Json.str("00FF00FF"))))),
            ),
            "cache" to Json.obj("airportCacheTimestamp" to AIRPORTS_VERSION),
        ))
    }

    private fun liveSearch(text: String): BackendResponse {
        val q = text.trim().uppercase()
        val found = if (q.isEmpty()) emptyList() else liveAircraft.filter { a ->
            listOf(a.flight, a.callsign, a.registration).any { it.uppercase().contains(q) }
        }
        return BackendResponse(200, Json.obj("live" to Json.arr(found.map {
            Json.obj("id" to Json.str(it.id), "flight" to Json.str(it.flight), "callsign" to Json.str(it.callsign), "reg" to Json.str(it.registration))
        })))
    }

    private fun security(iata: String): BackendResponse {
        val terminals = securityAreas[iata.uppercase()]
            ?: return BackendResponse(404, Json.error("unknown_airport", "No waiting times for airport '$iata'"))
        val updated = ZonedDateTime.now(zones.getValue(iata.uppercase())).withSecond(0).withNano(0).format(time)
        return BackendResponse(200, Json.obj("terminals" to Json.arr(terminals.map { (name, checkpoints) ->
            Json.obj(
                "name" to Json.str(name),
                "areas" to Json.arr(checkpoints.map {
                    Json.obj(
                        "lastUpdate" to Json.str(updated),
                        "name" to Json.str(it.name),
                        "workload" to Json.str(it.workload),
                        "maxTime" to it.maxTime.toString(),
                        "minTime" to it.minTime.toString(),
                    )
                }),
            )
        })))
    }

    private fun flightStatus(p: List<String>): BackendResponse? = try {
        when {
            p.size == 4 && p[0] == "flight" -> {
                val date = LocalDate.parse(p[3], pathDate)
                val flights = timetable.filter { it.airline.equals(p[1], true) && it.number == p[2].trimStart('0') }
                if (flights.isEmpty()) {
                    BackendResponse(404, Json.error("unknown_flight", "No flight ${p[1]}${p[2]} on ${p[3]}"))
                } else {
                    flights(flights.map { it to date })
                }
            }
            p.size == 6 && (p[0] == "flightFrom" || p[0] == "flightTo") ->
                flights(window(p[2], p[3], p[5])(if (p[0] == "flightFrom") Side.DEPARTURE else Side.ARRIVAL, p[1].uppercase()))
            p.size == 7 && p[0] == "flightRoute" ->
                flights(window(p[3], p[4], p[6])(Side.DEPARTURE, p[1].uppercase()).filter { (f, _) -> f.to == p[2].uppercase() })
            else -> null
        }
    } catch (e: DateTimeParseException) {
        BackendResponse(400, Json.error("bad_request", "Malformed date or time: ${e.parsedString}"))
    }

    private enum class Side { DEPARTURE, ARRIVAL }

    /**
     * The flights of the timetable, each on the day it runs, whose local time at [airport] on the
     * departure ([Side.DEPARTURE]) or arrival side lies between the window's two times on its date.
     */
    private fun window(
        dateText: String,
        fromText: String,
        toText: String,
    ): (Side, String) -> List<Pair<Scheduled, LocalDate>> {
        val date = LocalDate.parse(dateText, pathDate)
        val from = LocalTime.parse(fromText, pathTime)
        val to = LocalTime.parse(toText, pathTime)
        return { side, airport ->
            val zone = zones[airport]
            if (zone == null) emptyList() else timetable.flatMap { f ->
                if ((if (side == Side.DEPARTURE) f.from else f.to) != airport) return@flatMap emptyList()
                // the flight of the day before may land on this date
                listOf(date.minusDays(1), date).mapNotNull { d ->
                    val t = if (side == Side.DEPARTURE) departure(f, d) else arrival(f, d)
                    val local = t.withZoneSameInstant(zone)
                    d.takeIf { local.toLocalDate() == date && !local.toLocalTime().isBefore(from) && !local.toLocalTime().isAfter(to) }
                }.map { f to it }
            }.sortedBy { (f, d) -> (if (side == Side.DEPARTURE) departure(f, d) else arrival(f, d)).toInstant() }
        }
    }

    private fun departure(f: Scheduled, date: LocalDate): ZonedDateTime =
        ZonedDateTime.of(date, f.departs, zones.getValue(f.from))

    private fun arrival(f: Scheduled, date: LocalDate): ZonedDateTime =
        departure(f, date).plusMinutes(f.minutes).withZoneSameInstant(zones.getValue(f.to))

    /** The aircraft's flight before [f] leaving at [dep]: the last of the timetable's flights of its type that lands where [f] leaves before then. */
    private fun previousFlight(f: Scheduled, dep: ZonedDateTime): Pair<Scheduled, LocalDate>? =
        timetable.filter { it.to == f.from && it.aircraft == f.aircraft }
            .flatMap { p -> listOf(dep.toLocalDate().minusDays(1), dep.toLocalDate()).map { p to it } }
            .filter { (p, d) -> arrival(p, d).isBefore(dep) }.maxByOrNull { (p, d) -> arrival(p, d).toInstant() }

    private fun flights(list: List<Pair<Scheduled, LocalDate>>): BackendResponse =
        if (list.isEmpty()) BackendResponse(404, Json.error("no_flights", "No flights in the window"))
        else BackendResponse(200, Json.obj("flights" to Json.arr(list.map { (f, d) -> flightJson(f, d) })))

    private fun flightJson(f: Scheduled, date: LocalDate): String {
        val dep = departure(f, date)
        val arr = arrival(f, date)
        val bestDep = dep.plusMinutes(f.delay)
        val bestArr = arr.plusMinutes(f.delay)
        val now = ZonedDateTime.now()
        val status = when {
            !now.isBefore(bestArr) -> "Arrived"
            !now.isBefore(bestDep) -> "Departed"
            f.delay > 0 -> "Delayed"
            else -> "On Time"
        }
        val process = when {
            !now.isBefore(bestArr) -> "Onblocks"
            !now.isBefore(bestDep) -> "Takeoff"
            !now.isBefore(bestDep.minusMinutes(40)) -> "Boarding Open"
            else -> "Check-In Open"
        }
        fun event(airport: String, scheduled: ZonedDateTime, best: ZonedDateTime, terminal: String?, gate: String?, st: String) =
            Json.obj(
                "airport" to Json.obj("iataCode" to Json.str(airport)),
                "scheduledTime" to Json.str(scheduled.format(time)),
                "bestTime" to Json.str(best.format(time)),
                "terminal" to Json.str(terminal),
                "gate" to Json.str(gate),
                "remoteGate" to "null",
                "status" to Json.str(st),
            )
        return Json.obj(
            "marketingAirline" to Json.obj("iataCode" to Json.str(f.airline)),
            "operatingAirline" to Json.obj("iataCode" to Json.str(f.airline)),
            "wetleaseAirline" to "null",
            "departure" to event(f.from, dep, bestDep, f.terminal, f.gate, if (status == "Arrived") "Departed" else status),
            "arrival" to event(f.to, arr, bestArr, null, null, if (status == "Departed") (if (f.delay > 0) "Delayed" else "On Time") else status),
            "marketingNumber" to Json.str(f.number),
            "operatingNumber" to Json.str(f.number),
            "date" to Json.str(date.format(day)),
            "duration" to Json.str(Duration.ofMinutes(f.minutes).toString()),
            "overallStatus" to Json.str(status),
            "irregEvent" to "null",
            "disclaimer" to "false",
            "processStatus" to Json.str(process),
            "transportationInformation" to Json.obj(
                "type" to Json.str("aircraft"), "name" to Json.str(f.aircraft), "code" to "null", "specialLivery" to "null",
            ),
            "boardingTime" to Json.str(bestDep.minusMinutes(40).format(time)),
            "previousFlight" to (previousFlight(f, dep)?.let { (p, d) ->
                Json.obj("operatingAirline" to Json.str(p.airline), "operatingNumber" to Json.str(p.number), "date" to Json.str(d.format(day)))
            } ?: "null"),
            "onBoardWifiUrl" to "null",
            "inflightEntertainmentUrl" to "null",
        )
    }
}
