/*
 * Declares baggage URL lookups: a suspending BravoLio URL fetch that may yield null, and a base
 * page URL.
 */
package baggage.repository

import app.trip3.Flight
import app.trip3.Passenger

interface BaggageRepository {
    suspend fun getBravoLioUrl(flights: List<Flight>,
                             passenger: Passenger,
                             baggageList: List<String>): String?
    fun getBaseUrl(): String
}
