/*
 * Turns a raw string map of notification data into notification metadata. The parser yields
 * structured data asynchronously, and each result becomes an id taken from its dedup key, a tag
 * taken from its type, and a built notification.
 */
package notification

import io.reactivex.rxjava3.core.Single
import app.notification.parsing.NotificationParser
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider

internal class NotificationDataHandler(
    private val notificationFactory: NotificationFactory,
    private val mapper: NotificationParser,
) : NotificationMetadataProvider {
    /**
     * A parse error reaches the subscriber as the Single's error, and the factory runs only after
     * a successful parse.
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return mapper.parse(notificationData)
            .map { data ->
                NotificationMetadata(
                    id = data.dedupKey,
                    tag = data.notificationType.toString(),
                    notification = notificationFactory.createNotification(data),
                )
            }
    }
}
