/*
 * Shows a non-dismissable info dialog after a booking-reference (PNR) session ends automatically.
 * The primary button leads to logout through AppNavigator. The link button returns to the
 * all-flights screen with the back stack cleared. Both actions dismiss the dialog after
 * navigating, and the dialog carries a fixed tag and analytics screen.
 */
package app.logout.dialog

import android.content.Context
import android.os.Bundle
import app.analytics.AppScreen
import app.navigation2.AppNavigator
import app.navigation6.NavDestination
import app.res.ResourceIds
import javax.inject.Inject

class PnrAutomaticLogoutDialog : BaseInfoDialog() {

    override val showFeedbackButton = true

    override val dialogTag: String = "PNR_AUTOMATIC_LOGOUT_DIALOG"

    override val trackingId: AppScreen = AppScreen.PnrAutoLogoutInfo

    @Inject
    lateinit var navigator: AppNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set after super.onAttach so back presses and outside taps cannot close the dialog; the
        // user has to pick one of the two buttons.
        isCancelable = false
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        setTitle(ResourceIds.automatic_pnr_logout_description_title)
        setMessage(ResourceIds.automatic_pnr_logout_description_text)

        binding.overlayInfoLayout.setPrimaryButton(ResourceIds.sign_out) {
            logoutAndDismiss()
        }

        binding.overlayInfoLayout.setLinkButton(ResourceIds.cancel) {
            openHomeAndDismiss()
        }
    }

    private fun openHomeAndDismiss() {
        // Clearing the back stack means back navigation from the flights list does not return to
        // the screens behind this dialog.
        globalNavigator.navigate(NavDestination.AllFlights(clearBackStack = true))
        dismiss()
    }

    private fun logoutAndDismiss() {
        // Navigation is triggered before dismiss, while the dialog is still attached.
        navigator.navigateToLogout()
        dismiss()
    }

    companion object
}
