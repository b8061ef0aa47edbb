/*
 * Parses a raw push payload into ElvoLiaData and wraps it with its identity hash, the "ETD_CHANGE"
 * type and the built Notification.
 */
package app.elvoLia

import io.reactivex.rxjava3.core.Single
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider

class ElvoLiaProcessor(private val mapper: NotificationDataParser, private val elvoLiaFactory: ElvoLiaFactory) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        // Any parse or validation error ends the Single with that error, and no notification is
        // built.
        return mapper.parseNotificationData(notificationData)
                .map { data -> data.toEvent() }
    }

    private fun ElvoLiaData.toEvent(): NotificationMetadata {
        return NotificationMetadata(
                identityHash,
                "ETD_CHANGE",
                elvoLiaFactory.createNotification(this)
        )
    }
}
