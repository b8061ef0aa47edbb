/*
 * Supplies NotificationMetadata for a raw gate change payload. The parser's Single is mapped into
 * metadata whose id is identityKey, whose tag is "GATE_CHANGE" and whose notification comes from
 * the factory.
 */
package app.notification.gate

import io.reactivex.rxjava3.core.Single
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider

class GateChangeNotificationHandler(
    private val mapper: GateChangeNotificationParser,
    private val gateChangeNotificationFactory: GateChangeNotificationFactory
) : NotificationMetadataProvider {


    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        // A parse error such as MissingGate flows through as an error, and no notification is
        // built.
        val payloadSingle = mapper
            .parseGateChange(notificationData)
            .map { toNotificationEvent(it) }

        return payloadSingle
    }

    private fun toNotificationEvent(
        data: GateChangeNotificationData): NotificationMetadata
    {

        return NotificationMetadata(
            id = data.identityKey,
            tag = "GATE_CHANGE",
            notification = gateChangeNotificationFactory.createNotification(data)
        )
    }
}
