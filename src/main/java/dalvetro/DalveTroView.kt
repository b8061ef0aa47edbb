/*
 * Presenter for the settings screen: bind stores the screen and wires its views. The switch's
 * handler writes the choice through the view model, sends one tracking call and refreshes the
 * country name.
 */
package dalvetro

import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.tracking.TrackingManager

/**
 * The settings screen's presenter: shows the app's country and the system-settings switch, opens the
 * country chooser, the language settings and the help center.
 */
class DalveTroView(
    private val navigator: NavigationController,
    private val trackingManager: TrackingManager,
) {
    /**
     * Set only by bind; calling showCountryName or toggling the switch before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: DalveTroScreen

    fun bind(screen: DalveTroScreen) {
        this.screen = screen
        trackingManager.trackStop()
        with(screen.binding) {
            // The stored value is set before the listener is attached, so restoring it triggers no
            // store and no tracking call.
            useSystemSettings.isChecked = screen.viewModel.isUseSystemSettings()
            useSystemSettings.setOnCheckedChangeListener { _, checked -> onUseSystemSettingsChanged(checked) }
            country.setOnClickListener { navigator.navigateTo(NavDestination.CountryChooser) }
            language.setOnClickListener { screen.finishScreen() }
            helpCenter.setOnClickListener { screen.showHelpCenter() }
        }
    }

    fun showCountryName() {
        screen.binding.countryName.text = screen.viewModel.countryName()
    }

    private fun onUseSystemSettingsChanged(useSystemSettings: Boolean) {
        screen.viewModel.setUseSystemSettings(useSystemSettings)
        if (useSystemSettings) trackingManager.trackCountryCode(screen.viewModel.countryCode()) else trackingManager.trackDeepLink()
        showCountryName()
    }
}
