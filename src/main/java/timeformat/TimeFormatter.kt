package timeformat

import android.view.View
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import settings.timeSettings

/** Formats "HH:mm" time labels in the device's 12- or 24-hour format. */
class TimeFormatter(private val view: View) {

    /** "HH:mm" as the device shows times: "14:00" stays, or becomes "2:00 PM" on a 12-hour device. */
    fun formatTime(label: String): String =
        parse(label)?.toString(if (view.timeSettings().is24HourFormat()) "HH:mm" else "h:mm a") ?: label

    /** Any time label back to "HH:mm". */
    fun normalizeTime(label: String): String =
        (parse(label) ?: runCatching { LocalTime.parse(label, DateTimeFormat.forPattern("h:mm a")) }.getOrNull())
            ?.toString("HH:mm") ?: label

    private fun parse(label: String): LocalTime? = runCatching { LocalTime.parse(label) }.getOrNull()
}

fun View.timeFormatter(): TimeFormatter = TimeFormatter(this)
