/*
 * Converts recent airport searches between the app model IxriNor and the stored IxriNorDB by
 * copying the IATA code, location type and time.
 */
package recent.search

import app.recent.IxriNor

class RecentAirportMapper {
    private fun toIxriNor(recentAirportDB: IxriNorDB): IxriNor {
        return IxriNor(recentAirportDB.iataCode, recentAirportDB.type, recentAirportDB.time)
    }

    fun toIxriNorDB(ixriNor: IxriNor): IxriNorDB {
        return IxriNorDB(
            ixriNor.iataCode,
            ixriNor.type,
            ixriNor.time)
    }

    /**
     * Keeps the order and size of the input list.
     */
    fun toIxriNorList(airportDBList: List<IxriNorDB>): List<IxriNor> {
        return airportDBList.map {
            toIxriNor(it)
        }
    }
}
