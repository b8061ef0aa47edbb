/*
 * Wraps joda-time-android's relative date-time text, with seven days as the default transition
 * resolution and no format flags.
 */
package datetime.format

import net.danlew.android.joda.DateUtils
import android.content.Context
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.ReadablePeriod

class SystemRelativeDateTimePrinter(private val context: Context) {

    fun formatRelativeDateTime(from: DateTime, transitionResolution: ReadablePeriod = Days.SEVEN): String {
        return DateUtils.getRelativeDateTimeString(context, from, transitionResolution, 0).toString()
    }
}
