/*
 * Turns a push payload map into optional notification metadata by picking a provider from the
 * payload's type entry. fetchMetadata resolves the provider inside a Single and asks it for
 * metadata. On any failure it logs the payload, reports NotificationErrors flagged as non-fatal,
 * and falls back to the fallback parser. If that also fails, the result is an empty Optional, so
 * the returned Single does not end in an error.
 */
package app.notification8

import io.reactivex.rxjava3.core.Single
import app.common.isMissing
import app.errorreporting.ErrorReporter
import app.notification.data.NotificationContentMapper
import app.notification.data.NotificationType
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import logging.ErrorLogger
import notification.fallback.FallbackNotificationParser
import java.util.Optional

class NotificationMetadataDispatcher(
    private val notificationMetadataProviders: Map<NotificationType, NotificationMetadataProvider>,
    private val fallbackNotificationMetadataProvider: FallbackNotificationParser,
    private val errorReportLogger:ErrorReporter,
    creatorsFromMap: Map<NotificationType, NotificationContentMapper>
) {

    init {
        // Construction fails unless both maps hold the same number of entries; only the counts are
        // compared, not the keys.
        if (notificationMetadataProviders.size != creatorsFromMap.size) {
            throw RuntimeException("Remember to fill both maps with new items!")
        }
    }

    private fun resolveProvider(notificationData: Map<String, String>): Single<NotificationMetadataProvider> {
        return Single.fromCallable {
            val type = notificationData["type"]

            if (isMissing(type))
                throw NotificationError.MissingType(type)

            val notificationType = NotificationType.from(type)

            // UNKNOWN and a type with no registered provider both throw, which sends the chain
            // into the fallback path.
            if (notificationType == NotificationType.UNKNOWN) {
                throw NotificationError.UnsupportedType()
            } else {
                notificationMetadataProviders[notificationType]
                    ?: throw NotificationError.OtherError(
                        "No handler for notification type: $notificationType"
                    )
            }
        }
    }

    private fun fallbackMetadata(notificationData: Map<String, String>): Single<Optional<NotificationMetadata>> {
        return fallbackNotificationMetadataProvider.provide(notificationData)
            .map { Optional.of(it) }
    }

    fun fetchMetadata(notificationData: Map<String, String>): Single<Optional<NotificationMetadata>> {
        return resolveProvider(notificationData)
            .flatMap { it.provide(notificationData) }
            .map { Optional.of(it) }
            .doOnError { ErrorLogger.log("Notification of type: ${notificationData["type"]} with Notification of Data: $notificationData ") }
            .onErrorResumeNext {
                // reportNonFatal decides whether the error also goes to the error reporter; the
                // fallback runs either way.
                if (it is NotificationError && it.reportNonFatal)
                    errorReportLogger.reportException(it)
                fallbackMetadata(notificationData)
            }
            .onErrorResumeNext { Single.just(Optional.empty()) }
    }

}
