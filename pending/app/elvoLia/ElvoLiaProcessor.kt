package app.elvoLia

import Qu.s_2
import app.notification8.NotificationMetadata
import app.notification8.NotificationMetadataProvider

class ElvoLiaProcessor(private val mapper: NotificationDataParser, private val elvoLiaFactory: ElvoLiaFactory) : NotificationMetadataProvider {

    /**
     * The Android Notification is built during mapping, once for each payload that parses.
     */
    override fun provide(notificationData: Map<String, String>): s_2<NotificationMetadata> {
        return mapper.parseNotificationData(notificationData)
                .t { data -> data.toEvent() }
    }

    private fun ElvoLiaData.toEvent(): NotificationMetadata {
        // identityHash and the "ETD_CHANGE" type go into the metadata alongside the built
        // notification.
        return NotificationMetadata(
                identityHash,
                "ETD_CHANGE",
                elvoLiaFactory.createNotification(this)
        )
    }
}
