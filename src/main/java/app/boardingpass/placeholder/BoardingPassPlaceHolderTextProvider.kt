/*
 * Turns a boarding-pass status into the subtitle and body strings, all looked up through the
 * resource provider. Both when blocks name statuses explicitly and have no else branch, so a new
 * status value must be handled in both before the code compiles.
 */
package app.boardingpass.placeholder

import app.boardingpass.model.BoardingPassStatus
import app.common.ResourceProvider
import app.res.ResourceIds
import java.util.Locale

internal class BoardingPassPlaceHolderTextProvider(
    private val stringProvider: ResourceProvider
) {
    companion object {
        /**
         * Compared against the upper-cased IATA code of the first flight's airline; a code matches
         * only when it equals a whole entry.
         */
        private val GROUP_AIRLINE_CODES = listOf("LH", "LX", "OS", "SN")
    }

    fun text(firstName: String,
             lastName: String,
             type: BoardingPassStatus,
             firstFlightAirlineName: String,
             firstFlightAirlineIataCode: String): String {
        return when (type) {
            BoardingPassStatus.AIRLINE_OUTSIDE_OF_GROUP -> airlineOutsideGroupText(firstFlightAirlineIataCode, firstFlightAirlineName)
            BoardingPassStatus.NO_DIGITAL_BOARDING_PASS -> stringProvider.getStringFormatted(ResourceIds.noDigitalBoardingPassText)
            BoardingPassStatus.NOT_LOADED,
            BoardingPassStatus.HTML_ERROR -> stringProvider.getStringFormatted(ResourceIds.notLoadedText)
            // Only the check-in text is formatted with the passenger's names, first name before
            // last name.
            BoardingPassStatus.CHECK_IN -> stringProvider.getStringFormatted(ResourceIds.checkInText, firstName, lastName)
            BoardingPassStatus.FETCHING,
            BoardingPassStatus.RENDERING -> stringProvider.getStringFormatted(ResourceIds.fetchingText)
        }
    }

    /**
     * Returns null for CHECK_IN, FETCHING and RENDERING, meaning no subtitle is shown for them.
     */
    fun subtitle(type: BoardingPassStatus): String? {
        return when (type) {
            BoardingPassStatus.AIRLINE_OUTSIDE_OF_GROUP,
            BoardingPassStatus.NOT_LOADED,
            BoardingPassStatus.HTML_ERROR -> stringProvider.getStringFormatted(ResourceIds.unavailableSubtitle)
            BoardingPassStatus.NO_DIGITAL_BOARDING_PASS -> stringProvider.getStringFormatted(ResourceIds.noDigitalBoardingPassSubtitle)
            BoardingPassStatus.CHECK_IN,
            BoardingPassStatus.FETCHING,
            BoardingPassStatus.RENDERING -> null
        }
    }

    private fun airlineOutsideGroupText(firstFlightAirlineIataCode: String, firstFlightAirlineName: String): String {
        // Locale.ROOT keeps upper-casing the same on every device locale, so "lx" matches "LX" and
        // gets the group text; a code such as "XY" gets the outside-group text, formatted with the
        // airline name.
        return if (GROUP_AIRLINE_CODES.contains(firstFlightAirlineIataCode.uppercase(Locale.ROOT))) {
            stringProvider.getStringFormatted(ResourceIds.groupAirlineText)
        } else {
            stringProvider.getStringFormatted(ResourceIds.outsideGroupAirlineText, firstFlightAirlineName)
        }
    }
}
