package datetime.format

import Ax.a_2
import android.content.Context
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.ReadablePeriod

class SystemRelativeDateTimePrinter(private val context: Context) {

    /**
     * TimeAgoFormatter relies on this seven-day default. Flags are always 0.
     */
    fun formatRelativeDateTime(from: DateTime, transitionResolution: ReadablePeriod = Days.SEVEN): String {
        return a_2.c(context, from, transitionResolution, 0).toString()
    }
}
