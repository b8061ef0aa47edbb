package formatting

import android.view.View
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/** Formats the dates that date fields show, in the locale of the view's configuration. */
class TimeLabelFormatter(private val locale: Locale) {

    /** A date as a field shows it, e.g. "Mar 5, 2026" (the locale's medium date). */
    fun formatLocalDate(date: LocalDate): String =
        DateTimeFormat.mediumDate().withLocale(locale).print(date)

    companion object {
        fun create(view: View): TimeLabelFormatter {
            val locales = view.resources.configuration.locales
            return TimeLabelFormatter(if (locales.isEmpty) Locale.getDefault() else locales[0])
        }
    }
}
