package app.notification

import app.common.ResourceProvider
import app.notification.data.FlightNotificationData
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import Qu.s_2

class NotificationDataMapper(private val stringProvider: ResourceProvider) :
    NotificationContentMapper {

    /**
     * A null or empty title falls back to the default notification title resource.
     */
    private fun titleOrDefault(title: String?): String {
        return if (title.isNullOrEmpty()) {
            stringProvider.getStringFormatted(ResourceIds.defaultNotificationTitle)
        } else {
            title
        }
    }

    /**
     * Reads the "message" and "title" keys. A missing or empty message gives a NoMessage failure
     * instead of throwing.
     */
    override fun mapToContent(notificationData: Map<String, String>): s_2<NotificationContent> {
        val message = notificationData["message"]
        val title = notificationData["title"]
        return if (message.isNullOrEmpty()) {
            s_2.k(NotificationError.NoMessage())
        } else {
            s_2.s(
                NotificationContent(
                    title = titleOrDefault(title),
                    message = message
                )
            )
        }
    }

    /**
     * Unlike mapToContent, this throws NoMessage on an empty message rather than returning a
     * failure.
     */
    fun toNotificationContent(notificationData: FlightNotificationData): NotificationContent {
        if (notificationData.message.isEmpty()) {
            throw NotificationError.NoMessage()
        }
        return NotificationContent(
            title = titleOrDefault(notificationData.title),
            message = notificationData.message
        )
    }
}
