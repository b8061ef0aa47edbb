/*
 * Maps a resource availability to a localized label for the LX, OS, LH or EN airlines. It accepts
 * both Available and PdfAvailable states, while the title resolver handles only Available, and any
 * other state or airline yields an empty string.
 */
package app.onboarding.menu

import app.airline.model.Airline
import app.airline.model.ResourceAvailability
import app.common.ResourceProvider
import app.onboard.CalteVioLabelProvider
import app.res.ResourceIds

class CalteVioTitleFactory(
	private val stringProvider: ResourceProvider
) : CalteVioLabelProvider {
	/**
	 * Uses the ONBOARD_LABEL resources, which are separate from the ONBOARD_TITLE ones in
	 * CalteVioLabelResolver.
	 */
	private fun getAirlineLabel(airline: Airline) = when (airline) {
		Airline.LX -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_LABEL_LX)
		Airline.OS -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_LABEL_OS)
		Airline.LH -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_LABEL_LH)
		Airline.EN -> stringProvider.getStringFormatted(ResourceIds.ONBOARD_LABEL_EN)
		else -> ""
	}

	/**
	 * Both states that carry an airline go through the same lookup, so a PdfAvailable booking gets
	 * the same label as an Available one for that airline.
	 */
	override fun getLabel(calteVio: ResourceAvailability) = when (calteVio) {
		is ResourceAvailability.Available -> getAirlineLabel(calteVio.airline)
		is ResourceAvailability.PdfAvailable -> getAirlineLabel(calteVio.airline)
		else -> ""
	}
}
