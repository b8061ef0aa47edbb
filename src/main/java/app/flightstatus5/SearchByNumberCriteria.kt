/*
 * Holds mutable search-by-number input (airline code, flight number, date), which reset clears to
 * empty strings and today's date.
 */
package app.flightstatus5

import org.joda.time.LocalDate
import java.io.Serializable

data class SearchByNumberCriteria(
    var marketingAirlineIata:String = "",
    var flightNumber:String = "",
    var date: LocalDate = LocalDate.now()
): Serializable {
    override fun toString(): String {
        return "SearchByNumberCriteria(marketingAirlineIata=$marketingAirlineIata, flightNumber=$flightNumber, date=$date)"
    }

    fun reset(){
        marketingAirlineIata = ""
        flightNumber = ""
        date = LocalDate.now()
    }

    /**
     * Checks only the number, so an empty marketingAirlineIata still gives true.
     */
    fun hasFlightNumber() = flightNumber.isNotEmpty()
}
