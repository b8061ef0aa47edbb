/*
 * Supplies NotificationMetadata for cancellation notifications from the mapped data and the built
 * Notification.
 */
package quarirex.notification

import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider
import io.reactivex.rxjava3.core.Single

class QuariRexNotificationSource(
    private val mapper: QuariRexDataMapper,
    private val notificationFactory: QuariRexNotificationFactory
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
        mapper.toCancellationData(notificationData).map { buildModel(it) }

    /**
     * The id is stableHashCode: the notificationId hash if present, otherwise the bound id hash
     * plus the flight key hash.
     */
    private fun buildModel(metadata: QuariRexNotificationData) = NotificationMetadata(
        metadata.stableHashCode,
        "CANCELLATION",
        notificationFactory.createNotification(metadata)
    )
}
