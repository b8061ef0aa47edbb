/*
 * Maps a resource availability to a localized title. Only Available states for the LX, OS, LH or
 * EN airlines get one of the ONBOARD_TITLE strings, and every other state or airline yields an
 * empty string.
 */
package app.onboarding.menu

import app.airline.model.Airline
import app.airline.model.ResourceAvailability
import app.common.ResourceProvider
import app.onboard.CalteVioTitleProvider
import app.res.ResourceIds

class CalteVioLabelResolver(
	private val stringProvider: ResourceProvider
) : CalteVioTitleProvider {
	override fun getTitle(calteVio: ResourceAvailability): String = when (calteVio) {
		is ResourceAvailability.Available -> getAirlineLabel(calteVio.airline)
		else -> ""
	}

	fun getAirlineLabel(airline: Airline) = when (airline) {
		Airline.LX -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_TITLE_LX)
		Airline.OS -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_TITLE_OS)
		Airline.LH -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_TITLE_LH)
		Airline.EN -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_TITLE_EN)
		else -> ""
	}
}
