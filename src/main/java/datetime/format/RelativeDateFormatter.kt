/*
 * Turns a moment into Android's relative date-time text, with one day as the smallest unit and no
 * format flags.
 */
package datetime.format

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.DateTime
import javax.inject.Provider

class RelativeDateFormatter(private val currentDateTime : Provider<DateTime>, private val context: Context) {

    fun formatRelativeDate(dateTime: DateTime) : String {
        val currentMillis = currentDateTime.get().millisOfDay
        // The transition resolution is the current time of day in milliseconds plus one day.
        val tomorrowMillis = currentMillis + DateUtils.DAY_IN_MILLIS
        return DateUtils.getRelativeDateTimeString(context, dateTime.millis, DateUtils
                .DAY_IN_MILLIS , tomorrowMillis, 0).toString()
    }
}
