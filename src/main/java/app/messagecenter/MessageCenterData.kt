/*
 * One message-center entry; its notification type is copied from redirectData once, when the
 * object is built.
 */
package app.messagecenter

import app.notification.data.NotificationType
import org.joda.time.DateTime

data class MessageCenterData(
    val title: String,
    val message: String,
    val time: DateTime,
    val redirectData: RedirectData,
    val isNew: Boolean
) {
    private val notificationType: NotificationType = redirectData.notificationType
}
