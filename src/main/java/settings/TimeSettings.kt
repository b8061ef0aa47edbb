package settings

import android.text.format.DateFormat
import android.view.View

/** The device's time settings as they apply to [view]'s context. */
class TimeSettings(private val view: View) {
    fun is24HourFormat(): Boolean = DateFormat.is24HourFormat(view.context)
}

fun View.timeSettings(): TimeSettings = TimeSettings(this)
