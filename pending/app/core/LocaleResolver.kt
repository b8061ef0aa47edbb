package app.core

import androidx.core.os.LocaleListCompat
import app.defaults.RuntimeConfig
import app.locale2.LocaleListProvider
import app.locale2.getPrimaryLocale
import java.util.Locale

object LocaleResolver {
    private val localeProvider = LocaleListProvider()
    /**
     * Unsupported locales are dropped in their original order. If none remain, Locale.US is used,
     * so the list handed on is never empty.
     */
    private fun filterSupportedLocales(locales: LocaleListCompat): LocaleListCompat = (0 until locales.size())
        .map { locales.get(it)!! }
        .filter(::isSupported)
        .toTypedArray()
        .ifEmpty { arrayOf(Locale.US) }
        .let(LocaleListCompat::create)

    private fun isSupported(locale: Locale) = RuntimeConfig.locales.any { matchesLocale(it, locale) }

    /**
     * A configured entry matches on the bare language, the full tag, or language-country. For
     * example, "en" matches en-GB.
     */
    private fun matchesLocale(it: String, locale: Locale) =
        it == locale.language ||
                it == locale.toLanguageTag() ||
                it == "${locale.language}-${locale.country}"

    fun getCurrentLocale(): Locale = localeProvider
        .getLocaleList()
        .run(::filterSupportedLocales)
        .run { getPrimaryLocale() }
}
