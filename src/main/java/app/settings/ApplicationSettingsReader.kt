/*
 * Answers whether system settings are in use by reading the flag stored in preferences.
 */
package app.settings

import app.config5.SystemSettingsSource
import app.preferences.CountryPreferences

class ApplicationSettingsReader(private val settingsPreferences: CountryPreferences) : SystemSettingsSource {
    override fun isUsingSystemSettings(): Boolean = settingsPreferences.isUseSystemSettings()
}
