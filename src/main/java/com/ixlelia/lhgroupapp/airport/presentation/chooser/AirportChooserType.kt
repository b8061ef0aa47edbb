package com.ixlelia.lhgroupapp.airport.presentation.chooser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which field an airport chooser fills: a booking's origin or destination, or one of the flight
 * status search airports. It travels in the chooser's result bundle under "chooserType".
 */
@Parcelize
enum class AirportChooserType : Parcelable {
    BOOKING_ORIGIN,
    BOOKING_DESTINATION,
    FLIGHT_STATUS_BY_AIRPORT,
    FLIGHT_STATUS_BY_ROUTE_FROM,
    FLIGHT_STATUS_BY_ROUTE_TO
}
