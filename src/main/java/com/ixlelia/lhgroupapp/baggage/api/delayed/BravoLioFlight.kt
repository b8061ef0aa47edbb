package com.ixlelia.lhgroupapp.baggage.api.delayed

/** One flight of a delayed-baggage report's itinerary. */
data class BravoLioFlight(
    val flightNumber: String,
    val operatingAirline: String,
    val marketingAirline: String,
    val bookingClass: String,
)
