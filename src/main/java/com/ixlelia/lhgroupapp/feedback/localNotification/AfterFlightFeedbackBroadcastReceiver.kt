/*
 * Turns a broadcast that carries after-flight feedback extras into a posted notification.
 * onReceive first lets the base receiver handle the broadcast, then returns on a null context or
 * intent. showFeedbackNotification reads the pending intent, id, title and description from the
 * extras and builds the notification with the channel id taken from resources. It then posts the
 * notification through NotificationPoster under a fixed tag.
 */
package com.ixlelia.lhgroupapp.feedback.localNotification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidext.getParcelableCompat
import app.common.ResourceProvider
import javax.inject.Inject
import app.notification9.NotificationBuilder
import app.notification9.NotificationData
import app.notification8.NotificationPoster
import app.feedback.injection.AfterFlightFeedbackBaseReceiver
import app.res.ResourceIds

class AfterFlightFeedbackBroadcastReceiver : AfterFlightFeedbackBaseReceiver() {
    @Inject
    lateinit var notificationDisplayer: NotificationPoster

    @Inject
    lateinit var notificationBuilderHelper: NotificationBuilder

    @Inject
    lateinit var stringProvider: ResourceProvider

    private fun showFeedbackNotification(intent: Intent) {
        intent.extras?.let { extras ->
            val pendingIntent = getParcelableCompat(extras, "afterFlightFeedbackNotificationPendingIntent", PendingIntent::class.java)

            // With no pending intent, nothing is posted; a missing extras bundle is also skipped
            // silently by the let above.
            if (pendingIntent == null) return

            // The id defaults to 0, so two broadcasts that both lack an id post with id 0 and the
            // same tag.
            val notificationId = extras.getInt("afterFlightFeedbackNotificationId", 0)
            // Title and description may be null and are passed to NotificationData unchanged.
            val title = extras.getString("afterFlightFeedbackNotificationTitle")
            val message = extras.getString("afterFlightFeedbackNotificationDescription")

            val channelId = stringProvider.getStringFormatted(ResourceIds.localNotificationChannelId)

            val notification = notificationBuilderHelper.build(
                    NotificationData(
                            channelId = channelId,
                            pendingIntent = pendingIntent,
                            contentTitle = title,
                            contentText = message
                    )
            )
            notificationDisplayer.postNotificationWithTag(notificationId, "After flight feedback", notification)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The superclass handles the broadcast before the null checks below.
        super.onReceive(context, intent)

        if (context == null || intent == null) {
            return
        }

        showFeedbackNotification(intent)
    }

    companion object
}
