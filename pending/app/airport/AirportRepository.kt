package app.airport

import airport2.Airport

interface AirportRepository {

    fun clearAll(): Qu.b_2

    fun refresh(): Qu.b_2
    /**
     * Single-code lookup yields one Airport; the list lookups yield whole lists.
     */
    fun findByIataCode(iataCode: String): Qu.s_2<Airport>
    fun findByIataCodes(iataCodes: List<String>): Qu.h_2<List<Airport>>

    fun getAll(): Qu.h_2<List<Airport>>
}
