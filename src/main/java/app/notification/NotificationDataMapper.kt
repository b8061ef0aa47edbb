/*
 * Turns raw notification payloads into title-and-message content. Both entry points require a
 * non-empty message and fall back to a localized default title when the title is null or empty.
 * mapToContent reports a missing message through an error Single, while mapOrThrow throws the same
 * error directly.
 */
package app.notification

import app.common.ResourceProvider
import app.notification.data.FlightNotificationData
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import io.reactivex.rxjava3.core.Single

class NotificationDataMapper(private val stringProvider: ResourceProvider) :
    NotificationContentMapper {

    private fun titleOrDefault(title: String?): String {
        return if (title.isNullOrEmpty()) {
            stringProvider.getStringFormatted(ResourceIds.defaultNotificationTitle)
        } else {
            title
        }
    }

    override fun mapToContent(notificationData: Map<String, String>): Single<NotificationContent> {
        val message = notificationData["message"]
        val title = notificationData["title"]
        // A missing key and an empty string both count as no message, so {"title": "Hi"} yields an
        // error.
        return if (message.isNullOrEmpty()) {
            Single.error(NotificationError.NoMessage())
        } else {
            Single.just(
                NotificationContent(
                    title = titleOrDefault(title),
                    message = message
                )
            )
        }
    }

    fun mapOrThrow(notificationData: FlightNotificationData): NotificationContent {
        // Only emptiness is checked here, because message is read as a non-null value on this
        // type.
        if (notificationData.message.isEmpty()) {
            throw NotificationError.NoMessage()
        }
        return NotificationContent(
            title = titleOrDefault(notificationData.title),
            message = notificationData.message
        )
    }
}
