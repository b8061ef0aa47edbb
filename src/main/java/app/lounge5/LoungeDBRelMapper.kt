/*
 * Converts domain lounges into Room relation objects, one per lounge, whose departure lounges are
 * built by the departure mapper and tagged with that lounge's IATA code.
 */
package app.lounge5

import app.lounge.Lounge
import app.lounge6.DepartureLoungeMapper

class LoungeDBRelMapper(private val departureLoungeDBMapper: DepartureLoungeMapper) {

    private fun mapLounge(lounge: Lounge) =
        LoungeDBRel(
            loungeDB = LoungeDB(iataCode = lounge.iataCode),
            departureLoungeDBRels =
                departureLoungeDBMapper.toDepartureLounges(
                    departureLounge = lounge.departureLounges,
                    iataCode = lounge.iataCode
                )
        )

    fun mapAll(loungeList: List<Lounge>) = loungeList.map(::mapLounge)
}
