/*
 * Prompt fragment offering to open the alarms and reminders settings screen. The chainable setters
 * store its title and message ids in the arguments bundle. Each button reports its result to
 * technicalTracker before acting.
 */
package alertdialog

import android.app.AlertDialog
import androidx.annotation.StringRes
import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.fragment.getOrCreateArguments
import app.res.ResourceIds
import app.ui.extension.setNegativeButton2
import app.ui.extension.setPositiveButton2
import intents.IntentFactory
import javax.inject.Inject

class GoToSettingsDialog : BaseAlertDialogFragment() {
    @Inject
    lateinit var technicalTracker: AnalyticsListener

    override val dialogTag = "GO_TO_SETTINGS_DIALOG"

    override fun buildUiModel() = AlertDialogUiModel(
        titleId = getOrCreateArguments().getInt("TITLE_ID"),
        messageId = getOrCreateArguments().getInt("MESSAGE_ID"),
    )

    override fun configureDialog(builder: AlertDialog.Builder) {
        builder.setPositiveButton2(ResourceIds.goToSettingsButton) {
            technicalTracker.onEvent(TrackingEvent.GoToAlarmsReminders.ResultGoToSettings)
            // Skipped when the fragment has no activity.
            activity?.startActivity(IntentFactory.createAlarmsAndRemindersSettingsIntent(requireContext()))
        }

        builder.setNegativeButton2(ResourceIds.cancelButton) {
            technicalTracker.onEvent(TrackingEvent.GoToAlarmsReminders.ResultCancel)
            (parentFragment as GoToAlarmsAndRemindersSettingsDialogHost).onSettingsRequested()
        }
    }

    fun setTitleId(@StringRes titleId: Int) = apply { getOrCreateArguments().putInt("TITLE_ID", titleId) }
    fun setMessageId(@StringRes messageId: Int) = apply { getOrCreateArguments().putInt("MESSAGE_ID", messageId) }

    companion object
}
