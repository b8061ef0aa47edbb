/*
 * Room converters storing a Joda Period as its ISO-8601 string, such as PT2H30M, and parsing it
 * back; null stays null.
 */
package app.convert

import androidx.room.TypeConverter
import org.joda.time.Period

object PeriodConverter {

    @TypeConverter
    @JvmStatic
    fun parsePeriod(value: String?): Period? {
        return value?.let { Period(value) }
    }

    @TypeConverter
    @JvmStatic
    fun formatPeriod(period: Period?): String? {
        return period?.let { period.toString() }
    }
}
