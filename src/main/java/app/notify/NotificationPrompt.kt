/*
 * Shows a cancelable dialog saying notifications are off when the fcm_default_channel channel is
 * not enabled, and does nothing otherwise. The dialog reports analytics events for cancel and for
 * opening settings. Its message is formatted with a resource taken from the UI config.
 */
package app.notify

import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsEvent
import app.config5.UiConfig
import app.notification.data.NotificationChannelChecker
import app.res.ResourceIds
import alertdialog.CancelableAlertDialog

class NotificationPrompt(
    private val areNotificationsEnabledChecker: NotificationChannelChecker,
    private val uiConfig: UiConfig
) {

    /**
     * This is checked again on every read, so a change in system settings shows up on the next
     * call.
     */
    private val isDefaultChannelEnabled: Boolean
        get() = areNotificationsEnabledChecker.areChannelsEnabled(listOf("fcm_default_channel"))

    /**
     * Each call shows a new dialog while the channel stays disabled, since nothing records an
     * earlier showing.
     */
    fun showIfNeeded(fragmentManager: FragmentManager) {
        if (!isDefaultChannelEnabled) {
            CancelableAlertDialog(
                cancelEvent = AnalyticsEvent.ClickNotificationPermissionDialogCancel,
                okEvent = AnalyticsEvent.ClickNotificationPermissionDialogSettings
            )
                .setTitleId(ResourceIds.notificationsDisabledTitle)
                .setMessageId(ResourceIds.notificationsDisabledMessage)
                .setMessageArgIds(listOf(uiConfig.notificationMessage))
                .setCancelableArgument(true)
                .show(fragmentManager)
        }
    }
}
