/*
 * Holds mutable route search input: departure and arrival airports, each with a typed name and a
 * selected SelectedAirport, plus a date and a private TimeRangeData for the time window. Helpers
 * check the selected airports' IATA codes, and swap exchanges the two ends.
 */
package app.flightstatus5

import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import java.io.Serializable

data class SearchByRouteCriteria(
    var departureAirportName: String = "",
    var arrivalAirportName: String = "",
    var selectedDepartureAirport: SelectedAirport = SelectedAirport.EMPTY,
    var selectedArrivalAirport: SelectedAirport = SelectedAirport.EMPTY,
    var date: LocalDate = LocalDate.now(),
    private val oldTimeRangeData: TimeRangeData
): Serializable {
    /**
     * Compares codes only, so two airports that are both still EMPTY also count as the same.
     */
    val isSameAirport: Boolean
        get() = selectedDepartureAirport.iataCode == selectedArrivalAirport.iataCode

    val timeFrom:LocalTime
        get() = oldTimeRangeData.timeFrom

    val timeTo:LocalTime
        get() = oldTimeRangeData.timeTo

    /**
     * Any code not exactly three characters long, an empty one included, is treated as non-IATA.
     */
    fun hasNonIataArrival() =
        selectedArrivalAirport.iataCode.length != 3

    fun hasNonIataDeparture() =
        selectedDepartureAirport.iataCode.length != 3

    /**
     * Unlike SearchByAirportCriteria.reset, this leaves date unchanged.
     */
    fun reset(){
        departureAirportName= ""
        arrivalAirportName = ""
        selectedDepartureAirport = SelectedAirport.EMPTY
        selectedArrivalAirport = SelectedAirport.EMPTY
        oldTimeRangeData.reset()
    }

    fun updateDate(newDate: LocalDate){
        date = newDate
    }

    fun setTimes(timeFrom:String, timeTo:String){
        oldTimeRangeData.setTimes(timeFrom, timeTo)
    }

    /**
     * Names move with their airports, so each typed name stays paired with its selection, while
     * the date and time range are untouched.
     */
    fun swap(){
        val tmp = selectedDepartureAirport
        val tmpName = departureAirportName
        selectedDepartureAirport = selectedArrivalAirport
        departureAirportName = arrivalAirportName
        selectedArrivalAirport = tmp
        arrivalAirportName = tmpName
    }

    companion object {
        val DEFAULT = SearchByRouteCriteria(
            oldTimeRangeData = TimeRangeData()
        )
    }
}
