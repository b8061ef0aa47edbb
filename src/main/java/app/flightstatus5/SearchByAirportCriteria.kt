/*
 * Holds mutable airport search input: a departure airport, a date, a dateType flag where 0 counts
 * as default, and a time window kept in a private TimeRangeData. The times are read through
 * timeFrom and timeTo and written only through setTimes, which parses "HH:mm" strings.
 */
package app.flightstatus5

import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import java.io.Serializable

data class SearchByAirportCriteria(
    var airportName:String = "",
    var selectedDepartureAirport:SelectedAirport,
    var date:LocalDate,
    private val oldTimeRangeData: TimeRangeData,
    var dateType:Int = 0
): Serializable {

    override fun toString(): String {
        return "SearchByAirportCriteria(airportName=$airportName, selectedDepartureAirport=$selectedDepartureAirport, date=$date, oldTimeRangeData=$oldTimeRangeData, dateType=$dateType)"
    }

    val timeFrom:LocalTime
        get() = oldTimeRangeData.timeFrom

    val timeTo:LocalTime
        get() = oldTimeRangeData.timeTo

    val isDateTypeDefault:Boolean
        get() = dateType == 0

    fun reset(){
        selectedDepartureAirport = SelectedAirport.EMPTY
        airportName = ""
        dateType = 0
        // The date goes back to today's date at the time of the call, not to the date the object
        // was created with.
        date = LocalDate.now()
        oldTimeRangeData.reset()
    }

    fun updateDate(newDate: LocalDate){
        date = newDate
    }

    fun setTimes(timeFrom:String, timeTo:String){
        oldTimeRangeData.setTimes(timeFrom, timeTo)
    }

    /**
     * Only codes longer than two characters pass, e.g. "ABC" gives true and "AB" gives false.
     */
    fun hasAirportCode():Boolean = selectedDepartureAirport.iataCode.length > 2

    companion object {
        /**
         * The date here is fixed when the companion is initialised and stays that day until reset
         * or updateDate changes it.
         */
        val DEFAULT = SearchByAirportCriteria(
            selectedDepartureAirport = SelectedAirport.EMPTY,
            date = LocalDate.now(),
            oldTimeRangeData = TimeRangeData()
        )
    }
}
