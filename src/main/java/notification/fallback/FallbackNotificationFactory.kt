/*
 * Builds a default-channel Notification from generic notification content.
 */
package notification.fallback

import android.app.Notification
import android.app.PendingIntent
import app.notification.data.NotificationContent
import app.notification.pendingintent.PendingIntentFactory
import app.notification8.NotificationBuilder

class FallbackNotificationFactory(
    private val defaultPendingIntentFactory: PendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationBuilder
) {

    /**
     * Title and message come straight from the content and the tap intent from the default
     * PendingIntentFactory. The tag is the content's toString, so contents with identical string
     * forms share a tag.
     */
    fun createNotification(fallbackNotificationContent: NotificationContent): Notification {
        val title = fallbackNotificationContent.title
        val message = fallbackNotificationContent.message
        val intent: PendingIntent = defaultPendingIntentFactory.create()
        val tag = fallbackNotificationContent.toString()
        return defaultChannelNotificationFactory.build(title, message, tag, intent)
    }

}
