/*
 * Allows a locale when the configured permissions contain either its bare language code or its
 * language-country pair.
 */
package app.locale2

import app.config5.GeneralConfig
import java.util.Locale

class SupportedLocaleChecker(
    private val config: GeneralConfig
) {

    fun isSupported(locale: Locale): Boolean {
        val singleRepresentation = locale.language
        // Locale("en", "GB") gives "en-GB"; a locale with no country gives "en-", which matches
        // only if listed exactly so.
        val doubleRepresentation = "${locale.language}-${locale.country}"
        val permissions = config.permissions
        return singleRepresentation in permissions ||
                doubleRepresentation in permissions
    }
}
