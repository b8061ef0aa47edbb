/*
 * Checks an airport code against four fixed codes, ignoring letter case.
 */
package com.ixlelia.lhgroupapp

class HubAirports {

    companion object {
        private val hubAirportCodes = listOf(
            "FRA", "MUC", "ZRH", "VIE"
        )
    }

    fun isHubAirport(iataCode: String) = hubAirportCodes.contains(iataCode.uppercase())
}
