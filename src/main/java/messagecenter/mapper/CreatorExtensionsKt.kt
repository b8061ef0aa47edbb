/*
 * Wraps the content that a NotificationContentMapper emits in a present Optional. An error from
 * mapToContent passes through unchanged for the caller to handle.
 */
package messagecenter.mapper

import io.reactivex.rxjava3.core.Single
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import java.util.Optional

internal fun NotificationContentMapper.fetchAndWrap(notificationData: Map<String, String>): Single<Optional<NotificationContent>> =
    mapToContent(notificationData).map {
        Optional.of(it)
    }
