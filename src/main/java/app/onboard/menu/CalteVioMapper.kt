/*
 * Turns the resource fields stored on a FlightBookingDB row into a ResourceAvailability, and
 * extracts parts back out of one. toCalteVio parses the PDF map and the teaser through
 * CalteVioJsonMapper, resolves the airline and then picks a case. The serialize and getter methods
 * take the map JSON, teaser JSON, airline name or URL from a given case, returning null for cases
 * that lack that part.
 */
package app.onboard.menu

import app.airline.model.Airline
import app.airline.model.ResourceAvailability
import app.flightbooking.FlightBookingDB

class CalteVioMapper(private val calteVioJsonMapper: CalteVioJsonMapper) {

    private fun toAirline(airline: String) = try {
        // Any name that matches no Airline constant, including a missing airline passed in as
        // empty text, maps to UNKNOWN instead of throwing.
        Airline.valueOf(airline)
    } catch (exception: IllegalArgumentException) {
        Airline.UNKNOWN
    }

    fun toCalteVio(flightBookingDb: FlightBookingDB): ResourceAvailability {
        val pdfUrls = parseResourceMap(flightBookingDb)
        val teaser = parseResource(flightBookingDb)
        val airline = toAirline(flightBookingDb.rensaLixAirline.orEmpty())
        val url = flightBookingDb.calteVioUrl


        // Order matters: an unknown airline wins over any data, and a non-blank URL with a teaser
        // wins over PDFs. A teaser with no URL and no PDFs gives Unavailable, while PDFs plus a
        // teaser with a blank URL yield Available.
        return when {
            airline == Airline.UNKNOWN -> {
                ResourceAvailability.Unavailable
            }
            !url.isNullOrBlank() && teaser != null -> {
                ResourceAvailability.UrlAvailable(url, teaser, airline)
            }
            pdfUrls != null && teaser != null -> {
                ResourceAvailability.Available(pdfUrls, teaser, airline)
            }

            pdfUrls != null -> {
                ResourceAvailability.PdfAvailable(pdfUrls, airline)
            }
            else -> {
                ResourceAvailability.Unavailable
            }
        }
    }

    fun getAirlineName(calteVio: ResourceAvailability): String? = when (calteVio) {
        is ResourceAvailability.Available -> calteVio.airline.name
        is ResourceAvailability.PdfAvailable -> calteVio.airline.name
        is ResourceAvailability.UrlAvailable -> calteVio.airline.name
        else -> null
    }

    /**
     * UrlAvailable carries no PDF map, so it serializes to null here, just like Unavailable.
     */
    fun serializeMap(calteVio: ResourceAvailability) =
        when (calteVio) {
            is ResourceAvailability.Available ->
                calteVioJsonMapper.mapToJson(calteVio.pdfUrlsResources)
            is ResourceAvailability.PdfAvailable ->
                calteVioJsonMapper.mapToJson(calteVio.pdfUrlsResources)
            else -> null
        }

    fun serializeItem(calteVio: ResourceAvailability) =
        when (calteVio) {
            is ResourceAvailability.Available ->
                calteVioJsonMapper.toJson(calteVio.teaserResource)
            is ResourceAvailability.UrlAvailable ->
                calteVioJsonMapper.toJson(calteVio.teaserResource)
            else -> null
        }

    fun getMenuText(calteVio: ResourceAvailability) =
        if (calteVio is ResourceAvailability.UrlAvailable)
            calteVio.url
        else null

    private fun parseResourceMap(flightBookingDb: FlightBookingDB) =
        calteVioJsonMapper.parseMap(flightBookingDb.calteVio)

    private fun parseResource(flightBookingDb: FlightBookingDB) =
        calteVioJsonMapper.parseResource(flightBookingDb.calteVioTeaser)
}
