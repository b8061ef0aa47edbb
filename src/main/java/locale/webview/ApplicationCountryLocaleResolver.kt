package locale.webview

import app.common.ApplicationLocaleProvider
import app.core.SupportedLocaleChecker
import java.util.Locale

class ApplicationCountryLocaleResolver(
    private val isApplicationCountrySupportedChecker: SupportedLocaleChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) : Bound {
    /**
     * defaultCountry is declared below, but the getter only runs after construction, so the value
     * is already set. The app's country, where the flavour has it; else "xx".
     */
    override val localeCode get() = when {
        isApplicationCountrySupportedChecker.isLanguageSupported() -> applicationLocaleProvider.country
        else -> defaultCountry
    }.lowercase(Locale.US)

    private val defaultCountry = "xx"
}
