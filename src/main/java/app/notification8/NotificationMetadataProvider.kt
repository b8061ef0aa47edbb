/*
 * Contract for building notification metadata from a payload map and emitting it once as a Single.
 */
package app.notification8

import io.reactivex.rxjava3.core.Single

interface NotificationMetadataProvider {

    fun provide(notificationData: Map<String, String>): Single<NotificationMetadata>
}
