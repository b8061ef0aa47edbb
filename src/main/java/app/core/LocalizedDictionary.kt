/*
 * Base for looking up per-language values in maps keyed by language code. It tries the supported
 * locale's language first and falls back to English.
 */
package app.core

import app.locale2.SupportedLocaleResolver
import java.util.Locale

abstract class LocalizedDictionary<Type>(private val localeProvider: SupportedLocaleResolver) {
    private val defaultLanguage = Locale.ENGLISH.language

    private val currentLanguage
        get() = localeProvider.supportedLocale.language

    open fun lookup(key: String, dict: Map<String, Type>): Type? {
        // Tries the lowercase key, then the uppercase one, with default-locale casing rules, so
        // mixed-case keys are never found.
        return dict[key.lowercase(Locale.getDefault())]
            ?: dict[key.uppercase(Locale.getDefault())]
    }

    fun findResource(dict: Map<String, Type>): Type? {
        return lookup(currentLanguage, dict)
            ?: lookup(defaultLanguage, dict)
    }

    /** The entry for the current language, as [findResource]. */
    fun translate(dict: Map<String, Type>): Type? = findResource(dict)
}
