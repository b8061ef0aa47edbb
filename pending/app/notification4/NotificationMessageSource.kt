/*
 * Turns a raw notification payload map into NotificationMetadata. The parser emits the parsed
 * notification data, and that one parsed value supplies the dedup key, the type name and the built
 * Android notification.
 */
package app.notification4

import io.reactivex.rxjava3.core.Single
import app.notification.parsing.NotificationParser
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider

class NotificationMessageSource(
    private val notificationFactory: NotificationFactory,
    private val mapper: NotificationParser
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        // The map lambda runs only when the parsed Single emits. A parse error passes straight
        // through, so the factory is never called for it.
        return mapper.parse(notificationData)
            .map { data -> NotificationMetadata(
                dedupKey = data.dedupKey,
                notificationTypeName = data.notificationType.toString(),
                notification = notificationFactory.createNotification(data))
            }
    }
}
