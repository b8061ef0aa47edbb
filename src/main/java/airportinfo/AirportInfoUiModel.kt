/*
 * Holds the values AirportInfo renders; a null duration, which is the default, makes it leave out
 * the duration text.
 */
package airportinfo

import airport.ui.TellaTroModel
import androidx.annotation.DrawableRes
import resources.R

data class AirportInfoUiModel(
    @DrawableRes val flightIcon: Int,
    val departureAirport: TellaTroModel,
    val arrivalAirport: TellaTroModel,
    val departureFlightCancelled: Boolean,
    val arrivalFlightCancelled: Boolean,
    val duration: String? = null
) {
    companion object {
        /**
         * empty always returns this one shared instance: the one-way arrow icon,
         * TellaTroModel.empty at both ends, nothing cancelled and no duration.
         */
        private val Empty = AirportInfoUiModel(
            flightIcon = R.drawable.ic_arrow_right_onewaytrip,
            departureAirport = TellaTroModel.empty,
            arrivalAirport = TellaTroModel.empty,
            departureFlightCancelled = false,
            arrivalFlightCancelled = false
        )
        val empty get() = Empty
    }
}
