package app.core

import app.common.ApplicationLocaleProvider
import app.config5.GeneralConfig

class SupportedLocaleChecker(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val generalConfig: GeneralConfig,
) {

    /**
     * Exact match against the configured tags: the flavour's countries, so it is the app's country
     * (its region) that is matched. It is read on every call, so locale changes are seen.
     */
    fun isLanguageSupported() = generalConfig.tags.contains(language)

    private val language
        get() = applicationLocaleProvider.country

}
