/*
 * Shows a dialog that cannot be dismissed and whose only button starts a flexible in-app update.
 * The callback given to the update controller navigates to the Google Play destination.
 */
package ui.dialog.fatalerror

import android.content.Context
import android.os.Bundle
import app.analytics.AppScreen
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.ui.dialogfragment.blur.BlurDialog
import appupdate.AppUpdateController
import javax.inject.Inject

class FatalErrorDialogFragment : BlurDialog() {
    companion object {}

    override val dialogTag: String
        get() = "FATAL_ERROR_DIALOG"

    override val trackingId: AppScreen = AppScreen.AppUpdateRequired

    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var inAppUpdateManager: AppUpdateController

    /**
     * The start is tracked before the controller is asked to update.
     */
    private fun startInAppUpdate() {
        trackingManager.trackInAppUpdateStarted()
        inAppUpdateManager.startFlexibleUpdate(requireActivity()) { navigateToNextScreen() }
    }

    private fun navigateToNextScreen() {
        navigator.navigateTo(NavDestination.GooglePlay())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set when the dialog attaches, so back presses and taps outside cannot close it, and the
        // button is the only way on.
        this.isCancelable = false
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        setTitle(ResourceIds.fatal_error_title)
        setMessage(ResourceIds.fatal_error_message)
        // An opacity of 1f makes the background fully opaque, hiding the screen behind it.
        setBackgroundOpacity(1f)
        binding.actionButton.setup(ResourceIds.fatal_error_button) {
            startInAppUpdate()
        }
    }
}
