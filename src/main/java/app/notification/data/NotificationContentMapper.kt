package app.notification.data

import io.reactivex.rxjava3.core.Single

/**
 * Returns Single, so mapping may run asynchronously and fail through onError.
 */
interface NotificationContentMapper {

    /**
     * Maps from the given [notificationData] to [NotificationContent].
     */
    fun mapToContent(notificationData: Map<String, String>): Single<NotificationContent>
}
