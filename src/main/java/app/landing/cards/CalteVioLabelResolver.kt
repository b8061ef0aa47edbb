/*
 * Picks a display string for a resource availability through the string provider. LX, OS, LH and
 * EN each have their own label, and any other airline gets an empty string.
 */
package app.landing.cards

import app.airline.model.Airline
import app.airline.model.ResourceAvailability
import app.common.ResourceProvider
import app.res.ResourceIds

class CalteVioLabelResolver(
    private val stringProvider: ResourceProvider
) {
    private fun Airline.getLabel(): String {
        return when (this) {
            Airline.LX -> stringProvider.getString(ResourceIds.calteVioLabelLx)
            Airline.OS -> stringProvider.getString(ResourceIds.calteVioLabelOs)
            Airline.LH -> stringProvider.getString(ResourceIds.calteVioLabelLh)
            Airline.EN -> stringProvider.getString(ResourceIds.calteVioLabelEn)
            else -> ""
        }
    }

    /**
     * Available and PdfAvailable share the per-airline label, UrlAvailable uses one common label,
     * and any other case yields an empty string.
     */
    fun getOnboardingResourceLabel(calteVio: ResourceAvailability): String = when (calteVio) {
        is ResourceAvailability.Available -> calteVio.airline.getLabel()
        is ResourceAvailability.PdfAvailable -> calteVio.airline.getLabel()
        is ResourceAvailability.UrlAvailable -> stringProvider.getString(ResourceIds.calteVioLabelUrl)
        else -> ""
    }
}
