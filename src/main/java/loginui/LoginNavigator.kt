package loginui

import app.navigation5.NavigationController
import app.navigation6.NavDestination

/** The login screen's ways on: the app's OneID login and registration, or on without a login. */
class LoginNavigator(private val navigationController: NavigationController) {

    fun onUrlClicked(url: String) = navigationController.navigateTo(NavDestination.NavigateExternally(url))

    fun onContinue() = navigationController.navigateTo(NavDestination.AllFlights())

    fun onRegister() = navigationController.navigateTo(NavDestination.Register(SCREEN_TAG))

    fun submit() = navigationController.navigateTo(NavDestination.Login(SCREEN_TAG))

    private companion object {
        // Guess: the tag the OneID page gets from this screen (not "GoToProfile": a cancelled login comes back here).
        const val SCREEN_TAG = "LoginFragment"
    }
}
