/*
 * Resolves the localized title, subtitle and link label of an airline's offer tile from a
 * ResourceProvider, for CalteVioFactory to put on the tile.
 */
package onboarding

import app.airline.model.Airline
import app.common.ResourceProvider
import app.res.ResourceIds

class AirlineStrings(
    private val strings: ResourceProvider,
) {

    fun getFallbackLabel(): String {
        return strings.getStringFormatted(ResourceIds.calteVioLinkText)
    }

    /**
     * Only LH, LX and OS have texts; every other Airline value yields an empty string, and
     * getSubtitle follows the same rule.
     */
    fun getTitle(airline: Airline): String {
        return when (airline) {
            Airline.LH -> strings.getStringFormatted(ResourceIds.calteVioTitleLh)
            Airline.LX -> strings.getStringFormatted(ResourceIds.calteVioTitleLx)
            Airline.OS -> strings.getStringFormatted(ResourceIds.calteVioTitleOs)
            else -> ""
        }
    }

    fun getSubtitle(airline: Airline): String {
        return when (airline) {
            Airline.LH -> strings.getStringFormatted(ResourceIds.calteVioSubtitleLh)
            Airline.LX -> strings.getStringFormatted(ResourceIds.calteVioSubtitleLx)
            Airline.OS -> strings.getStringFormatted(ResourceIds.calteVioSubtitleOs)
            else -> ""
        }
    }
}
