package dalvetro

import androidx.lifecycle.ViewModel
import app.common.ApplicationLocaleProvider
import app.country.CountryNameMapper
import app.preferences.CountryPreferences

/**
 * The app's country setting: the stored country or, while system settings are used, the device's
 * (ApplicationLocaleProvider's region), and its name.
 */
class DalveTroViewModel(
    private val countryPreferences: CountryPreferences,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val countryNameMapper: CountryNameMapper,
) : ViewModel() {

    fun countryCode(): String = applicationLocaleProvider.refreshRegion()

    fun countryName(): String = countryNameMapper.displayCountryName(countryCode())

    fun isUseSystemSettings(): Boolean = countryPreferences.isUseSystemSettings()

    fun setUseSystemSettings(useSystemSettings: Boolean) {
        countryPreferences.setUseSystemSettings(useSystemSettings)
    }
}
