/*
 * Resolves which locales to use by running the system locale list through SupportedLocaleChecker,
 * with Locale.US as the fallback whenever nothing matches. getSupportedLocales keeps every match
 * in list order, getSupportedLocale returns only the first, and getPrimaryLocale takes the first
 * entry without checking support. Each call re-reads the list, so nothing is cached, and the
 * properties and getAvailableLocales just call the matching functions.
 */
package app.locale2

import androidx.core.os.LocaleListCompat
import java.util.Locale

class SupportedLocaleResolver(
    private val localeListCompatProvider: LocaleListProvider,
    private val supportedLocaleChecker: SupportedLocaleChecker,
) {
    /**
     * Lists every locale the platform knows, unfiltered by the checker.
     */
    fun getAvailableLocales2(): Array<Locale> = Locale.getAvailableLocales()

    fun getSupportedLocales(): List<Locale> {
        val localeList = localeListCompatProvider.getLocaleList()
        val result = mutableListOf<Locale>()
        for (i in 0 until localeList.size()) {
            val locale = localeList[i]
            if (locale != null && supportedLocaleChecker.isSupported(locale = locale)) {
                result.add(locale)
            }
        }
        // Never empty: if the system list is [fr-FR, de-DE] and neither is permitted, the result
        // is [Locale.US].
        return if (result.isEmpty()) listOf(Locale.US) else result
    }

    fun getPrimaryLocale(): Locale {
        return localeListCompatProvider.getLocaleList().getPrimaryLocale()
    }

    fun getSupportedLocale(): Locale {
        return findSupportedLocale(locales = localeListCompatProvider.getLocaleList())
    }

    /**
     * Same filter as getSupportedLocales, but it returns at the first match, so list order sets
     * preference; null entries are skipped.
     */
    private fun findSupportedLocale(locales: LocaleListCompat): Locale {
        for (i in 0 until locales.size()) {
            val locale = locales[i]
            if (locale != null && supportedLocaleChecker.isSupported(locale = locale)) {
                return locale
            }
        }
        return Locale.US
    }

    /** The supported locale as a property, for callers that read it so. */
    @get:JvmName("supportedLocaleValue")
    val supportedLocale: Locale get() = getSupportedLocale()

    /** Every locale the platform knows (getAvailableLocales2). */
    fun getAvailableLocales(): Array<Locale> = getAvailableLocales2()

    /** The same locales as a property, for callers that read it so. */
    @get:JvmName("availableLocalesValue")
    val availableLocales: Array<Locale> get() = getAvailableLocales2()
}
