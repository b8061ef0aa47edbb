/*
 * Turns a PassengerInfo into user-facing text through the resource provider. NO_INFO gives null,
 * which PassengerSelectionViewModel.showPassengerInfo treats as hiding the banner.
 */
package app.passenger2

import booking.search.PassengerConfig
import app.common.ResourceProvider
import resources.R

class PassengerInfoMessageMapper(
    private val stringProvider: ResourceProvider,
    private val config: PassengerConfig
) {
    fun toMessage(passengerInfo: PassengerInfo): String? = when(passengerInfo){
        PassengerInfo.NO_INFO -> null
        // The configured maximum is formatted into the message.
        PassengerInfo.MAX_PASSENGERS_REACHED -> stringProvider.getStringFormatted(R.string.passenger_selection_max_passengers_info, config.maxPassengersCount)
        PassengerInfo.INFANTS_TO_ADULTS_REACHED -> stringProvider.getStringFormatted(R.string.passenger_selection_infants_to_adults_info)
    }
}
