/*
 * Chooses the app's current language when the given set lists it, otherwise "en".
 */
package app.staticpages

import app.common.ApplicationLocaleProvider

class SupportedLanguageResolver constructor(private val applicationLocaleProvider: ApplicationLocaleProvider) {

    fun resolveLanguage(supportedLanguages: Set<String>): String {
        val language = applicationLocaleProvider.currentLanguage()
        // The check ignores case but returns the provider's own spelling. A current language of
        // "FR" with the set {"fr"} gives "FR", and an empty set always gives "en".
        return if (supportedLanguages.any { it.equals(language, true) }) {
            language
        } else {
            DEFAULT_LANGUAGE
        }
    }

    companion object {
        private const val DEFAULT_LANGUAGE = "en"
    }
}
