package app.notification8

import Qu.s_2

/**
 * Builds metadata from the key/value data of one incoming notification.
 */
interface NotificationMetadataProvider {

    fun provide(notificationData: Map<String, String>): s_2<NotificationMetadata>
}
