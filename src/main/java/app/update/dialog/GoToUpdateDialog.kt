/*
 * Prompts the user in a non-cancelable dialog to update the app. The confirm button tracks the
 * confirmation and starts an immediate in-app update through inAppUpdateManager; if no update is
 * available a toast is shown, and if the update flow fails navigator opens the store destination.
 * The dismiss button only tracks the dismissal. inAppUpdateManager must be assigned before the
 * confirm click, and navigator before an update flow can fail, or the lateinit access throws.
 */
package app.update.dialog

import android.app.AlertDialog
import android.content.Context
import androidext.makeShortToastRes
import app.analytics.AppScreen
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.res.ResourceIds
import alertdialog.AlertDialogUiModel
import alertdialog.BaseAlertDialogFragment
import app.ui.extension.setNegativeButton2
import app.ui.extension.setPositiveButton2
import appupdate.AppUpdateController

class GoToUpdateDialog : BaseAlertDialogFragment() {

    lateinit var inAppUpdateManager: AppUpdateController

    lateinit var navigator: NavigationController

    override val dialogTag = "GO_TO_UPDATE_DIALOG"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Disabled so that back presses and outside taps cannot close it, which leaves the two
        // buttons as the only way to answer.
        isCancelable = false
    }

    override fun buildUiModel(): AlertDialogUiModel {
        return AlertDialogUiModel(
            titleId = ResourceIds.go_to_update_title,
            messageId = ResourceIds.go_to_update_message,
            trackingID = AppScreen.OutdatedApp
        )
    }

    override fun configureDialog(builder: AlertDialog.Builder) {
        builder.setPositiveButton2(ResourceIds.go_to_update_positive, ::onPositiveButtonClick)
        builder.setNegativeButton2(ResourceIds.go_to_update_negative) { trackingManager.trackUpdateDialogDismissed() }
    }

    private fun onPositiveButtonClick() {
        // The application context is captured here, before the update starts, so the later toast
        // lambda does not call requireContext itself.
        val context = requireContext().applicationContext
        trackingManager.trackUpdateDialogConfirmed()
        // Falls back to a toast or the update screen when the in-app update cannot run
        inAppUpdateManager.startImmediateUpdate(
            activity = requireActivity(),
            onUpdateNotAvailable = { context.makeShortToastRes(ResourceIds.go_to_update_toast) },
            onUpdateFlowFailed = { navigator.navigateTo(NavDestination.GooglePlay()) }
        )
    }

    companion object
}
