// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// FlightHome group's jobs, each answer computed from the request and this file's own data:
// - fare teasers (talterio.TalteRioApi); the market is the X-Portal-Site header, texts follow
//   X-Portal-Language (a missing header gets 400, an unknown market or origin 404):
//   GET secured/api/core/booking/defaultairport: the market's default departure airport;
//   GET secured/api/bestprice/fareteaser/recommend: the market's departure cities;
//   POST secured/api/bestprice/fareteaser/offers/{iata_code}: the fares from that origin for the
//     body's trip type ("R" round trip, "O" one way), cheapest first, the cheapest marked top deal,
//     the decision id derived from the body;
//   GET api/catalogs/localeData: the language's number format (separators, currency pattern);
// - delayed-baggage report (app.lorvavo.ApiService): POST .../deeplink/delayed-baggage files the
//   report given in the body and answers the URL of its page; GET .../deeplink/delayed-baggage/{id}
//   shows that page (400 without name or bags, 404 for an unknown report).
// - partner link per booking (app.api2.DorviVoApi on gsUrl): POST .../taltevel answers the partner
//   page's URL for the body's booking code, ticket number, language and flights (400 when one is missing).
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

object FlightHomeEndpoints : Endpoints {

    /** A city with its name per language; its airports' codes. */
    private class City(val code: String, val names: Map<String, String>, val airports: List<String>) {
        fun name(language: String): String = names[language] ?: names.getValue("en")
        val urlName: String get() = names.getValue("en").lowercase().replace(' ', '-')
    }

    private val cities = listOf(
        City("FRA", mapOf("en" to "Frankfurt", "de" to "Frankfurt"), listOf("FRA")),
        City("MUC", mapOf("en" to "Munich", "de" to "München"), listOf("MUC")),
        City("ZRH", mapOf("en" to "Zurich", "de" to "Zürich"), listOf("ZRH")),
        City("VIE", mapOf("en" to "Vienna", "de" to "Wien"), listOf("VIE")),
        City("BRU", mapOf("en" to "Brussels", "de" to "Brüssel"), listOf("BRU")),
        City("LON", mapOf("en" to "London", "de" to "London"), listOf("LHR", "LCY")),
        City("PAR", mapOf("en" to "Paris", "de" to "Paris"), listOf("CDG", "ORY")),
        City("NYC", mapOf("en" to "New York", "de" to "New York"), listOf("JFK", "EWR")),
        City("ROM", mapOf("en" to "Rome", "de" to "Rom"), listOf("FCO")),
        City("BCN", mapOf("en" to "Barcelona", "de" to "Barcelona"), listOf("BCN")),
    )

    /** A market: its currency, default airport and the cities it sells fare teasers from. */
    private class Market(val currency: String, val symbol: String, val symbolPrefixed: Boolean,
                         val defaultAirport: String, val origins: List<String>)

    private val markets = mapOf(
        "DE" to Market("EUR", "€", false, "FRA", listOf("FRA", "MUC")),
        "CH" to Market("CHF", "CHF", true, "ZRH", listOf("ZRH")),
        "AT" to Market("EUR", "€", false, "VIE", listOf("VIE")),
        "BE" to Market("EUR", "€", false, "BRU", listOf("BRU")),
    )

    /** One-way base fares in EUR from an origin city to its destinations. */
    private val fares = mapOf(
        "FRA" to mapOf("LON" to 89.0, "PAR" to 79.0, "NYC" to 329.0, "ROM" to 99.0, "BCN" to 109.0, "VIE" to 69.0),
        "MUC" to mapOf("LON" to 95.0, "PAR" to 85.0, "NYC" to 349.0, "ROM" to 79.0, "BCN" to 119.0),
        "ZRH" to mapOf("LON" to 99.0, "PAR" to 89.0, "NYC" to 359.0, "VIE" to 75.0),
        "VIE" to mapOf("FRA" to 69.0, "LON" to 109.0, "ROM" to 89.0),
        "BRU" to mapOf("FRA" to 79.0, "MUC" to 89.0, "ROM" to 99.0, "BCN" to 95.0),
    )

    /** EUR to the market's currency. */
    private val rates = mapOf("EUR" to 1.0, "CHF" to 0.95)

    private class NumberFormat(val decimal: String, val group: String, val positive: String, val negative: String)

    private val numberFormats = mapOf(
        "de" to NumberFormat(",", ".", "#,##0.00 ¤", "-#,##0.00 ¤"),
        "en" to NumberFormat(".", ",", "¤#,##0.00", "-¤#,##0.00"),
    )

    private val baggageReports = ConcurrentHashMap<String, JSONObject>()
    private val nextReport = AtomicInteger(1)

    override fun handle(request: BackendRequest): BackendResponse? {
        // TalteRioApi is built on ServiceUrls.serviceUrl() (<host>/service/); the delayed-baggage
        // service's base URL is the injector's choice, so only the path's end is matched there.
        val s = request.segments.let { if (it.firstOrNull() == "service") it.drop(1) else it }
        val report = s.indexOf("deeplink").takeIf { it >= 0 && s.getOrNull(it + 1) == "delayed-baggage" }
        return when {
            request.method == "GET" && s == listOf("secured", "api", "core", "booking", "defaultairport") ->
                withMarket(request) { market, language -> defaultAirport(market, language) }
            request.method == "GET" && s == listOf("secured", "api", "bestprice", "fareteaser", "recommend") ->
                withMarket(request) { market, language -> origins(market, language) }
            request.method == "POST" && s.size == 6 && s.subList(0, 5) == listOf("secured", "api", "bestprice", "fareteaser", "offers") ->
                withMarket(request) { market, language -> offers(market, language, s[5], request.body) }
            request.method == "GET" && s == listOf("api", "catalogs", "localeData") -> localeData(request)
            report != null && request.method == "POST" && s.size == report + 2 -> fileBaggageReport(request, s.take(report + 2))
            request.method == "POST" && s.lastOrNull() == "taltevel" -> partnerLink(request)
            report != null && request.method == "GET" && s.size == report + 3 -> baggageReportPage(s[report + 2])
            else -> null
        }
    }

    private fun header(request: BackendRequest, name: String): String? =
        request.headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.takeIf(String::isNotBlank)

    private fun language(request: BackendRequest): String? = header(request, "X-Portal-Language")?.lowercase()

    private fun withMarket(request: BackendRequest, answer: (Market, String) -> BackendResponse): BackendResponse {
        val site = header(request, "X-Portal-Site")
            ?: return BackendResponse(400, Json.error("missing_site", "The X-Portal-Site header is required"))
        val language = language(request)
            ?: return BackendResponse(400, Json.error("missing_language", "The X-Portal-Language header is required"))
        val market = markets[site.uppercase()]
            ?: return BackendResponse(404, Json.error("unknown_market", "No fare teasers for market '$site'"))
        return answer(market, language)
    }

    private fun city(code: String): City? = cities.firstOrNull { it.code == code || code in it.airports }

    private fun defaultAirport(market: Market, language: String): BackendResponse {
        val city = city(market.defaultAirport)!!
        return BackendResponse(200, Json.obj("marketDefaultAirport" to Json.obj(
            "iataCode" to Json.str(market.defaultAirport),
            "name" to Json.str(city.name(language)),
        )))
    }

    private fun origins(market: Market, language: String): BackendResponse {
        val list = market.origins.map { code ->
            val city = city(code)!!
            Json.obj(
                "origin" to Json.str(city.code),
                "airportCodes" to Json.arr(city.airports.map(Json::str)),
                "cityName" to Json.str(city.name(language)),
                "cityNameUrl" to Json.str(city.urlName),
            )
        }
        return BackendResponse(200, Json.obj("fareTeaserRecommends" to Json.arr(list)))
    }

    private fun offers(market: Market, language: String, iataCode: String, body: String): BackendResponse {
        val origin = city(iataCode.uppercase())
            ?.takeIf { it.code in market.origins }
            ?: return BackendResponse(404, Json.error("unknown_origin", "No fare teasers from '$iataCode' in this market"))
        val json = try {
            JSONObject(body)
        } catch (e: JSONException) {
            return BackendResponse(400, Json.error("bad_body", "The request body is not a JSON object"))
        }
        val tripType = json.optString("tripType")
        val factor = when (tripType) {
            "R" -> 1.8
            "O" -> 1.0
            else -> return BackendResponse(400, Json.error("bad_trip_type", "tripType must be R or O, not '$tripType'"))
        }
        val touchPoint = json.optString("touchPointId")
        val decisionType = json.optString("decisionTypeId")
        if (touchPoint.isBlank() || decisionType.isBlank()) {
            return BackendResponse(400, Json.error("missing_field", "touchPointId and decisionTypeId are required"))
        }
        val rate = rates.getValue(market.currency)
        val priced = fares[origin.code].orEmpty()
            .map { (destination, fare) -> city(destination)!! to Math.round(fare * factor * rate).toDouble() }
            .sortedBy { it.second }
        val cheapest = priced.firstOrNull()?.second
        val list = priced.map { (city, price) ->
            Json.obj(
                "topDeal" to (price == cheapest).toString(),
                "city" to Json.str(city.code),
                "cityName" to Json.str(city.name(language)),
                "cityNameUrl" to Json.str(city.urlName),
                "price" to price.toString(),
            )
        }
        val decisionId = "$decisionType-${origin.code}-$tripType-${Integer.toHexString((touchPoint + json.optString("timestamp")).hashCode())}"
        return BackendResponse(200, Json.obj(
            "currency" to Json.str(market.currency),
            "currencySymbol" to Json.str(market.symbol),
            "currencySymbolPrefixed" to market.symbolPrefixed.toString(),
            "decisionId" to Json.str(decisionId),
            "fareTeaserOffers" to Json.arr(list),
        ))
    }

    private fun localeData(request: BackendRequest): BackendResponse {
        val language = language(request)
            ?: return BackendResponse(400, Json.error("missing_language", "The X-Portal-Language header is required"))
        val format = numberFormats[language]
            ?: return BackendResponse(404, Json.error("unknown_locale", "No locale data for '$language'"))
        val digits = Json.obj(
            "minimumIntegerDigits" to "1",
            "minimumFractionDigits" to "0",
            "maximumFractionDigits" to "2",
            "minimumSignificantDigits" to "1",
            "maximumSignificantDigits" to "21",
        )
        val shortcuts = listOf(3 to "K", 6 to "M").map { (exp, text) ->
            Json.obj("applyFromExp" to exp.toString(), "exponent" to exp.toString(), "replacement" to Json.str(text))
        }
        return BackendResponse(200, Json.obj(
            "locale" to Json.str(language),
            "number" to Json.obj(
                "nu" to Json.arr(listOf(Json.str("latn"))),
                "options" to Json.obj("currency" to Json.obj("currencyoptionsDefault" to digits)),
                "patterns" to Json.obj("currency" to Json.obj("currencypatternsDefault" to Json.obj(
                    "positivePattern" to Json.str(format.positive),
                    "negativePattern" to Json.str(format.negative),
                    "shortcuts" to Json.arr(shortcuts),
                ))),
                "symbols" to Json.obj("numberingSystem" to Json.obj(
                    "decimal" to Json.str(format.decimal),
                    "group" to Json.str(format.group),
                )),
            ),
        ))
    }

    private fun fileBaggageReport(request: BackendRequest, path: List<String>): BackendResponse {
        val json = try {
            JSONObject(request.body)
        } catch (e: JSONException) {
            return BackendResponse(400, Json.error("bad_body", "The request body is not a JSON object"))
        }
        val bags = json.optJSONArray("baggageList")
        if (json.optString("lastName").isBlank() || bags == null || bags.length() == 0) {
            return BackendResponse(400, Json.error("missing_field", "lastName and at least one bag tag are required"))
        }
        val id = "DB%05d".format(nextReport.getAndIncrement())
        baggageReports[id] = json
        val host = header(request, "Host") ?: "127.0.0.1"
        return BackendResponse(200, Json.obj("url" to Json.str("http://$host/${path.joinToString("/")}/$id")))
    }

    private fun partnerLink(request: BackendRequest): BackendResponse {
        val json = try {
            JSONObject(request.body)
        } catch (e: JSONException) {
            return BackendResponse(400, Json.error("bad_body", "The request body is not a JSON object"))
        }
        val flights = json.optJSONArray("flights")
        val booking = json.optString("bookingCode")
        val ticket = json.optString("ticketNumber")
        if (booking.isBlank() || ticket.isBlank() || flights == null || flights.length() == 0) {
            return BackendResponse(400, Json.error("missing_field", "bookingCode, ticketNumber and at least one flight are required"))
        }
        val route = (0 until flights.length()).joinToString(",") { flights.getJSONObject(it).let { f -> "${f.optString("origin")}-${f.optString("destination")}" } }
        val url = "https://partner.example/talteVel?booking=$booking&ticket=$ticket&lang=${json.optString("language")}&route=$route"
        return BackendResponse(200, Json.obj("talteVelUrl" to Json.str(url)))
    }

    private fun baggageReportPage(id: String): BackendResponse {
        val report = baggageReports[id]
            ?: return BackendResponse(404, Json.error("unknown_report", "No delayed-baggage report '$id'"))
        val bags = report.getJSONArray("baggageList").let { a -> (0 until a.length()).map { a.getString(it) } }
        val html = "<html><body><h1>Delayed baggage report $id</h1>" +
            "<p>${esc(report.optString("title"))} ${esc(report.optString("firstName"))} ${esc(report.optString("lastName"))}</p>" +
            "<p>${esc(report.optString("origin"))} - ${esc(report.optString("destination"))}</p>" +
            "<ul>${bags.joinToString("") { "<li>${esc(it)}</li>" }}</ul></body></html>"
        return BackendResponse(200, html, "text/html")
    }

    private fun esc(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
