/*
 * Answers whether the app may show notifications by checking the app-level switch and the
 * importance of its channels, using one NotificationManagerCompat. The public checks test the
 * app-level switch first and then channel state.
 */
package app.notification8

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.notification.data.NotificationChannelChecker as NotificationSettingsChecker

internal class NotificationChannelChecker(context: Context) :
    NotificationSettingsChecker {

    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    override fun isNotificationsEnabled(): Boolean {
        // The check short-circuits, so channels are only looked at when notifications are allowed
        // for the app. With no channels at all, all() returns true and the result rests on the
        // app-level switch alone.
        return canShowNotifications() && areAllChannelsEnabled()
    }

    override fun areChannelsEnabled(notificationChannelIds: List<String>): Boolean {
        return canShowNotifications() && areChannelIdsEnabled(notificationChannelIds)
    }

    override fun canShowNotifications(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    private fun areAllChannelsEnabled(): Boolean {
        return notificationManagerCompat.notificationChannels.all { isChannelEnabled(it) }
    }

    private fun areChannelIdsEnabled(channelIds: List<String>): Boolean {
        return channelIds.all { channelId ->
            val channel = notificationManagerCompat.getNotificationChannel(channelId)
            // An id with no matching channel counts as disabled, so one unknown id makes the whole
            // check false. An empty id list passes.
            channel != null && isChannelEnabled(channel)
        }
    }

    private fun isChannelEnabled(notificationChannel: NotificationChannel): Boolean {
        // Any importance other than IMPORTANCE_NONE counts as enabled; IMPORTANCE_NONE is the
        // value a channel the user has blocked reports.
        return notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
    }
}
