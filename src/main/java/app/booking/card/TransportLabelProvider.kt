/*
 * Turns a flight's transport mode, or the delayed-baggage case, into a formatted string through
 * ResourceProvider; getLabel maps the mode to a resource id first, while getDefaultLabel formats a
 * fixed id.
 */
package app.booking.card

import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.Flight
import app.trip3.TravelMode

class TransportLabelProvider(private val stringProvider: ResourceProvider) {

    /**
     * The when has no else, so a new TravelMode value fails to compile until it gets a branch
     * here.
     */
    private fun getTransportTypeLabelId(transportType: TravelMode): Int {
        return when (transportType) {
            TravelMode.AIRCRAFT -> ResourceIds.transportTypeLabel
            TravelMode.TRAIN -> ResourceIds.transportTypeLabel
            TravelMode.BUS -> ResourceIds.transportTypeLabel
        }
    }

    fun getDefaultLabel(): String = stringProvider.getStringFormatted(ResourceIds.defaultLabel)

    fun getLabel(cardFlight: Flight): String {
        val labelId = getTransportTypeLabelId(cardFlight.transportType)
        return stringProvider.getStringFormatted(labelId)
    }
}
