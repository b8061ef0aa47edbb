/*
 * Turns an onboard delight service response into a ResourceAvailability. PDF menu entries and the
 * teaser image go through ServerResourceMapper, the airline string is parsed into the Airline
 * enum, and the online menu URL is passed through OnlineMenuUrlModifier. The outcome follows a
 * fixed priority: unknown airline, then online URL with teaser, then PDF with teaser, then PDF
 * alone. An unsupported airline string is reported to the ErrorReporter rather than thrown.
 */
package caltevio

import app.airline.model.Airline
import app.airline.model.ResourceAvailability
import app.errorreporting.ErrorReporter
import app.resource.ServerResource
import com.ixlelia.lhgroupapp.core.api.booking.OnboardDelightResponse
import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse
import com.ixlelia.lhgroupapp.core.domain.entity.calteVio.RensaLixError
import resourcemapper.ServerResourceMapper

class RensaLixMapper(
    private val calteVioUrlModifier: OnlineMenuUrlModifier,
    private val serverResourceMapper: ServerResourceMapper,
    private val errorReportLogger: ErrorReporter,
) {

    /**
     * Airline.valueOf throws IllegalArgumentException for any string that does not match a
     * constant name exactly, case included. That case is reported and mapped to UNKNOWN, which
     * toMenu turns into Unavailable.
     */
    private fun parseAirline(airline: String): Airline {
        return try {
            Airline.valueOf(airline)
        } catch (e: IllegalArgumentException) {
            errorReportLogger.report(
                RensaLixError.NotSupportedAirline(
                    "Not supported OBD airline received from service: $airline"
                )
            )
            Airline.UNKNOWN
        }
    }

    /**
     * Keeps every key of the menu map and replaces each response with its mapped ServerResource.
     */
    private fun mapPdfMenu(pdfMenu: Map<String, ServerResourceResponse>) = pdfMenu
        .mapNotNull { (key, menuResponse) -> key to serverResourceMapper.map(menuResponse) }
        .toMap()

    private fun mapTeaserImage(teaserImage: ServerResourceResponse): ServerResource = serverResourceMapper
        .map(teaserImage)

    fun toMenu(onboardDelight: OnboardDelightResponse?): ResourceAvailability {
        val pdfMenu = onboardDelight?.pdfMenu?.let(::mapPdfMenu)
        val teaserImage = onboardDelight?.teaserImage?.let { mapTeaserImage(it) }
        // A null response also gives UNKNOWN, but with no error report.
        val airline = onboardDelight?.let { parseAirline(it.airline) } ?: Airline.UNKNOWN

        val modifiedOnlineMenuUrl =
            calteVioUrlModifier.resolveOnlineMenuUrl(onboardDelight?.onlineMenuUrl, airline)

        // Branch order decides the result. For example, a response with a non-blank URL, a teaser
        // and a PDF menu gives UrlAvailable, not Available. With a blank URL, a PDF menu and no
        // teaser, it gives PdfAvailable.
        return when {
            airline == Airline.UNKNOWN -> ResourceAvailability.Unavailable
            !modifiedOnlineMenuUrl.isNullOrBlank() && teaserImage != null -> ResourceAvailability.UrlAvailable(
                url = modifiedOnlineMenuUrl,
                teaserResource = teaserImage,
                airline = airline,
            )

            // An empty PDF map is still non-null and counts as present here.
            pdfMenu != null && teaserImage != null -> ResourceAvailability.Available(pdfMenu, teaserImage, airline)

            pdfMenu != null -> ResourceAvailability.PdfAvailable(pdfMenu, airline)
            else -> ResourceAvailability.Unavailable
        }
    }
}
