package app.format

import androidx.lifecycle.ViewModel
import app.config5.GeneralConfig
import app.preferences.CountryPreferences

/** The app's countries (the flavour's country codes, by name) and the choice of one, stored as the app's country. */
class CountryChooserViewModel(
    private val countryLocaleResolver: CountryLocaleResolver,
    private val generalConfig: GeneralConfig,
    private val countryPreferences: CountryPreferences,
) : ViewModel() {

    val countries: List<CountryUiModel> by lazy {
        countryLocaleResolver.resolveCountries(generalConfig.tags).sortedBy { it.name }
    }

    fun selectCountry(country: CountryUiModel) {
        countryPreferences.setCountryCode(country.code)
        // Guess: a chosen country replaces the system's, which LocaleCodeProvider would otherwise prefer.
        countryPreferences.setUseSystemSettings(false)
    }
}
