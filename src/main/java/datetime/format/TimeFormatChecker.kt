/*
 * Reports a 12-hour clock as the inverse of Android's 24-hour setting check.
 */
package datetime.format

import android.content.Context

class TimeFormatChecker(private val context: Context) {

    fun is12HourFormat() =
            is12HourFormat(context)

    companion object {
        fun is12HourFormat(context: Context): Boolean =
                !android.text.format.DateFormat.is24HourFormat(context)
    }
}
