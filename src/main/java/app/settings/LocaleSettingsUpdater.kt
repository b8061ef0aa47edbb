/*
 * Stores whether system settings are used and which country is chosen, writing the flag before the
 * country code.
 */
package app.settings

import app.locale2.SupportedLocaleResolver
import app.preferences.CountryPreferences
import locale.settings.CountrySettings

class LocaleSettingsUpdater(
    private val settingsPreferences: CountryPreferences,
    private val localeProvider: SupportedLocaleResolver,
) : CountrySettings {

    override fun set(useSystemSettings: Boolean, countryCode: String?) {
        settingsPreferences.setUseSystemSettings(useSystemSettings)
        // A null countryCode is replaced by the country of the resolver's primary locale.
        settingsPreferences.setCountryCode(countryCode ?: localeProvider.getPrimaryLocale().country)
    }
}
