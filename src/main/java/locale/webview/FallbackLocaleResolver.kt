/*
 * Maps the app's language code to a fixed locale code for web content, returning "row" for any
 * language not listed.
 */
package locale.webview

import app.common.ApplicationLocaleProvider
import java.util.Locale

class FallbackLocaleResolver(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) : Bound {
    override val localeCode get() = resolveFromLanguage()

    /**
     * Lowercasing before the match makes it case-insensitive, so "EN" becomes "en" and yields
     * "de".
     */
    private fun resolveFromLanguage() = when (applicationLocaleProvider.language.lowercase(Locale.US)) {
        "at" -> "at"
        "be" -> "be"
        "ch" -> "ch"
        "de", "en" -> "de"
        "pl" -> "pl"
        else -> "row"
    }
}
