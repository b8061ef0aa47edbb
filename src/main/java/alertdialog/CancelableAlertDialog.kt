/*
 * Settings prompt fragment whose title, message, message argument ids and cancelable flag are
 * written into its arguments bundle by the chainable setters and read back in buildUiModel. The
 * positive button opens the settings intent and the negative one runs the given callback, each
 * first tracking its optional event.
 */
package alertdialog

import android.app.AlertDialog
import android.content.Context
import app.analytics.AnalyticsEvent
import app.fragment.getOrCreateArguments
import app.res.ResourceIds
import app.ui.extension.setNegativeButton2
import app.ui.extension.setPositiveButton2
import intents.IntentFactory

class CancelableAlertDialog(
    private val onCancelButtonClick: () -> Unit = {},
    private val cancelTrackingEvent: AnalyticsEvent? = null,
    private val goToSettingsTrackingEvent: AnalyticsEvent? = null,
) : BaseAlertDialogFragment() {

    /** The dialog with its cancel and settings clicks tracked (app.notify.NotificationPrompt's names). */
    constructor(cancelEvent: AnalyticsEvent?, okEvent: AnalyticsEvent?) : this({}, cancelEvent, okEvent)

    override val dialogTag = "GO_TO_SETTINGS_DIALOG"

    // Missing keys read as Bundle defaults: 0 ids leave the title or message out, an absent
    // MESSAGE_ARGS gives null arguments, and IS_CANCELABLE defaults to false.
    override fun buildUiModel() = AlertDialogUiModel(
        titleId = getOrCreateArguments().getInt("TITLE_ID"),
        messageId = getOrCreateArguments().getInt("MESSAGE_ID"),
        messageArgs = getOrCreateArguments().getIntegerArrayList("MESSAGE_ARGS"),
        isCancelable = getOrCreateArguments().getBoolean("IS_CANCELABLE")
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading uiModel here, after super has injected, builds the model at attach time, so the
        // setters must run before the fragment is shown.
        isCancelable = uiModel.isCancelable
    }

    override fun configureDialog(builder: AlertDialog.Builder) {
        builder.setPositiveButton2(ResourceIds.openSettingsButton) {
            goToSettingsTrackingEvent?.let { trackingManager.trackEvent(it) }
            // No activity is started if the fragment is no longer attached to one.
            activity?.startActivity(IntentFactory.createSettingsIntent(requireContext()))
        }

        builder.setNegativeButton2(ResourceIds.cancelButton) {
            cancelTrackingEvent?.let { trackingManager.trackEvent(it) }
            onCancelButtonClick.invoke()
        }
    }

    fun setTitleId(titleId: Int) = apply { getOrCreateArguments().putInt("TITLE_ID", titleId) }
    fun setMessageId(messageId: Int) = apply { getOrCreateArguments().putInt("MESSAGE_ID", messageId) }
    fun setCancelableArgument(isCancelable: Boolean) = apply { getOrCreateArguments().putBoolean("IS_CANCELABLE", isCancelable) }
    fun setMessageArgIds(messageArgIds: List<Int>) = apply { getOrCreateArguments().putIntegerArrayList("MESSAGE_ARGS", ArrayList(messageArgIds)) }

    companion object
}
