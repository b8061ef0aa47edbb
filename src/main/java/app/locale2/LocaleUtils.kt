/*
 * Returns a list's first locale, falling back to Locale.US when the list is empty or that entry is
 * null.
 */
package app.locale2

import androidx.core.os.LocaleListCompat
import java.util.Locale

fun LocaleListCompat.getPrimaryLocale(): Locale {
    return if (this.isEmpty) {
        Locale.US
    } else {
        this[0] ?: Locale.US
    }
}
