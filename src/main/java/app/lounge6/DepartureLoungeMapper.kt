/*
 * Converts fetched departure lounges into relation wrappers for storage, giving each one the same
 * airport code.
 */
package app.lounge6

import app.lounge.DepartureLounge
import json.HelpCenterMessagesSerializer

class DepartureLoungeMapper(
    private val openingHoursDBMapper: HelpCenterMessagesSerializer
) {

    private fun toDepartureLounge(departureLounge: DepartureLounge, iataCode: String): DepartureLoungeRelation {
        // List fields are joined with commas, so access ["A","B"] is stored as "A,B". Opening
        // hours are serialized to JSON, and a null field stays null rather than becoming empty.
        val dl =
            DepartureLoungeDB(
                departureLounge.name,
                iataCode,
                departureLounge.type,
                departureLounge.access?.joinToString(","),
                departureLounge.openingHours?.let { openingHoursDBMapper.toJson(it) },
                departureLounge.description,
                departureLounge.location,
                departureLounge.membership?.joinToString(","),
                departureLounge.highlights?.joinToString(",")
            )
        val response = DepartureLoungeRelation(dl)
        return response
    }

    fun toDepartureLounges(departureLounge: List<DepartureLounge>, iataCode: String): List<DepartureLoungeRelation> {
        return departureLounge.map { toDepartureLounge(it, iataCode) }
    }
}
