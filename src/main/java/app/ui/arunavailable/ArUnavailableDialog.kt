/*
 * Shows an alert telling the user AR is unavailable, with a settings button that opens the Google
 * Play listing of the ARCore package and a cancel button. The title and message come from
 * buildUiModel, while configureDialog adds both buttons to the builder it is handed.
 */
package app.ui.arunavailable

import android.app.AlertDialog
import alertdialog.AlertDialogUiModel
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.res.ResourceIds
import app.ui.extension.setNegativeButton2
import app.ui.extension.setPositiveButton2
import com.ixlelia.lhgroupapp.baggagedimensions.BaggageDimensionsHiltBase
import javax.inject.Inject

class ArUnavailableDialog : BaggageDimensionsHiltBase() {

    /**
     * Field-injected, so it is only set once injection has run; the settings click below depends
     * on it.
     */
    @Inject
    lateinit var navigator: NavigationController

    override val dialogTag = "AR_UNAVAILABLE"

    /**
     * Only the title and message come from this model. The buttons are added in configureDialog.
     */
    override fun buildUiModel(): AlertDialogUiModel {
        return AlertDialogUiModel(
            titleId = ResourceIds.arUnavailableTitle,
            messageId = ResourceIds.arUnavailableMessage
        )
    }

    override fun configureDialog(builder: AlertDialog.Builder) {

        builder.setPositiveButton2(ResourceIds.arSettingsButton) {
            // Targets ARCore's Play Store package id, where ARCore can be installed.
            navigator.navigateTo(
                NavDestination.GooglePlay("com.google.ar.core")
            )
        }

        builder.setNegativeButton2(ResourceIds.cancelButton)
    }
}
