/*
 * Keeps the app's notification channels in step with a fixed table of name and description string
 * resources. Each channel's id is the localized string of its name resource. refreshChannels first
 * deletes every registered channel whose id is not among those strings, then registers one channel
 * per table entry at default importance. The context is read from the holder on each use, but the
 * system NotificationManager is fetched once, when the object is built.
 */
package app.notification8

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.core.LocalizedContextHolder
import app.res.R

class NotificationChannelManager(
    private val applicationContextProvider: LocalizedContextHolder
) {
    private val context: Context get() = applicationContextProvider.context
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createChannels() {
        channelNames.forEach { (channelNameRes, channelDescriptionRes) ->
            val channel = NotificationChannel(
                context.getString(channelNameRes),
                context.getString(channelDescriptionRes),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun deleteStaleChannels() {
        val currentChannels = notificationManager.notificationChannels.map { it.id }.toSet()
        val channelsToShow = channelNames.keys.map { context.getString(it) }.toSet()
        // For example, registered ids {a, b, x} against current names {a, b, c} leave only x to
        // delete; c is then created by createChannels.
        val staleChannels = currentChannels - channelsToShow
        staleChannels.forEach { notificationManager.deleteNotificationChannel(it) }
    }

    fun refreshChannels() {
        // Delete channels that aren't shown anymore
        deleteStaleChannels()
        // Create new channels
        createChannels()
    }

    companion object {
        private val channelNames = mapOf(
            R.string.default_notification_channel to R.string.default_notification_channel_description,
            R.string.reminder_notification_channel to R.string.reminder_notification_channel_description,
            R.string.promo_notification_channel to R.string.promo_notification_channel_description
        )
    }
}
