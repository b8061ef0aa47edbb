package com.ixlelia.lhgroupapp.baggage.api.delayed

/** The delayed-baggage report sent for one passenger: who, which bags, and the itinerary. */
data class BravoLioRequest(
    val firstName: String,
    val lastName: String,
    val baggageList: List<String>,
    /** IATA code of the itinerary's first departure; empty without flights. */
    val origin: String,
    /** IATA code of the itinerary's last arrival; empty without flights. */
    val destination: String,
    val title: String,
    val seniorCard: String,
    /** The app's language and region, e.g. "en-US". */
    val flavor: String,
    val itineraryFlights: List<BravoLioFlight>,
)
