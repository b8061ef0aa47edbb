/*
 * Holds a mutable from/to time window that defaults to the start of the current hour through
 * 23:59.
 */
package app.flightstatus5

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import java.io.Serializable

data class TimeRangeData(
    var timeFrom: LocalTime = defaultTimeFrom,
    var timeTo: LocalTime = defaultTimeTo
): Serializable {

    fun reset(){
        timeFrom = defaultTimeFrom
        timeTo = defaultTimeTo
    }

    /**
     * Both strings must match HH:mm. If timeTo fails to parse, timeFrom has already been replaced.
     */
    fun setTimes(timeFrom: String, timeTo:String){
        this.timeFrom = LocalTime.parse(timeFrom, TIME_FORMATTER)
        this.timeTo = LocalTime.parse(timeTo,TIME_FORMATTER)
    }

    companion object {
        /**
         * Recomputed on each read: at 14:37:12 it gives 14:00:12, because seconds and millis are
         * kept.
         */
        val defaultTimeFrom: LocalTime
            get() = LocalTime.now().withMinuteOfHour(0)
        /**
         * Midnight minus one minute wraps to 23:59.
         */
        val defaultTimeTo: LocalTime
            get() = LocalTime.MIDNIGHT.minusMinutes(1)
        private val TIME_FORMATTER = DateTimeFormat.forPattern("HH:mm")
    }
}
