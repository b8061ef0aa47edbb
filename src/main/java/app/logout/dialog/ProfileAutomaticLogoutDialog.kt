/*
 * Shows a non-dismissable info dialog after a profile session ends automatically, with the same
 * two-button layout as the PNR variant but profile-specific texts and tracking. Signing out
 * navigates with this dialog's tag as the screen key, while cancelling goes to the all-flights
 * screen with a cleared back stack. Each action dismisses the dialog after navigating.
 */
package app.logout.dialog

import android.content.Context
import android.os.Bundle
import app.analytics.AppScreen
import app.navigation2.AppNavigator
import app.navigation6.NavDestination
import app.res.ResourceIds
import javax.inject.Inject

class ProfileAutomaticLogoutDialog : BaseProfileInfoDialog() {
    override val showFeedbackButton = true

    override val trackingId: AppScreen = AppScreen.ProfileAutoLogoutInfo

    override val dialogTag: String = "PROFILE_AUTOMATIC_LOGOUT_DIALOG"

    @Inject
    lateinit var navigator: AppNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Disabling cancel here forces a choice between signing out and going home.
        isCancelable = false
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        setTitle(ResourceIds.automatic_logout_description_title)
        setMessage(ResourceIds.automatic_logout_description_text)

        binding.overlayInfoLayout.setPrimaryButton(ResourceIds.button_sign_out) {
            logoutAndDismiss()
        }
        binding.overlayInfoLayout.setLinkButton(ResourceIds.cancel) {
            openHomeAndDismiss()
        }
    }

    private fun openHomeAndDismiss() {
        // The back stack is cleared so the user cannot navigate back into the expired profile
        // screens.
        globalNavigator.navigate(NavDestination.AllFlights(clearBackStack = true))
        dismiss()
    }

    private fun logoutAndDismiss() {
        // Unlike the PNR dialog, this path calls navigateToScreen with dialogTag, so changing the
        // tag string also changes where sign-out navigates.
        navigator.navigateToScreen(dialogTag)
        dismiss()
    }

    companion object
}
