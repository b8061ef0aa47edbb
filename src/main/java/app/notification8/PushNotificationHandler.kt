/*
 * Handles an incoming push payload by asking the dispatcher for notification metadata, dropping
 * empty results, refreshing data when needed and then posting the notification. A refresh runs
 * only when the notification type carries no payload of its own. Errors from the chain, and from
 * posting, are logged only for messages without a messageSource key. The subscription of the
 * latest call is kept in refreshDisposable.
 */
package app.notification8

import android.content.Context
import android.os.PowerManager
import app.logging2.ErrorReporter
import app.notification.data.NotificationType
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.IOException
import java.util.Optional
import logging.Logger2
import refresh.RefreshSource
import refresh.TriggerRefreshInteractor

class PushNotificationHandler internal constructor(
    private val creator: NotificationMetadataDispatcher,
    private val notificationDisplayer: NotificationPoster,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val context: Context
) {

    /**
     * Holds the subscription created by the most recent handle call.
     */
    private var refreshDisposable: Disposable? = null

    fun handle(data: Map<String, String>) {
        // fetchMetadata emits Optionals, and empty ones are filtered out before the rest are
        // unwrapped. concatMapCompletable handles one metadata item at a time and waits for its
        // refresh before starting the next.
        val completable: Completable = creator.fetchMetadata(data)
            .filter(OptionalPresentFilter())
            .map(OptionalUnwrapper())
            .concatMapCompletable { metadata: NotificationMetadata ->
                refreshFor(NotificationType.from(metadata.tag)).doOnComplete {
                    // Posting runs in doOnComplete, so it happens only after the refresh ends.
                    // refreshFor turns refresh errors into completion, so a failed refresh still
                    // lets the notification be shown.
                    handleMetadata(metadata, isExternalMessage(data))
                }
            }

        // Errors raised while fetching metadata arrive here and are logged only for external
        // messages.
        refreshDisposable = completable.subscribeBy(
            onError = { error -> logIfExternal(data, error) }
        )
    }

    private fun displayNotification(
        notificationMetadata: NotificationMetadata,
        isLoggingErrorsEnabled: Boolean
    ) {
        // Posting failures are caught here, so they never reach the subscription's onError.
        try {
            notificationDisplayer.postNotificationWithTag(
                notificationMetadata.id,
                notificationMetadata.tag,
                notificationMetadata.notification
            )
        } catch (e: Throwable) {
            if (isLoggingErrorsEnabled) {
                logError(e)
            }
        }
    }

    private fun logError(throwable: Throwable) {
        Logger2.log("Error when handling notification - ${throwable.localizedMessage}")

        // Every error is written to the log, but only a NotificationError with reportNonFatal set
        // is also sent to ErrorReporter.
        if (throwable is NotificationError && throwable.reportNonFatal) {
            ErrorReporter.reportNonFatal(throwable)
        }
    }

    private fun refreshFor(notificationType: NotificationType): Completable {
        // A type with a payload already carries its content, so no refresh runs and the step
        // completes at once.
        return if (notificationType.hasPayload()) {
            Completable.complete()
        } else {
            // Other types prepare a refresh with source PUSH_NOTIFICATION. A failure is reported
            // with the device idle state and then swallowed by onErrorComplete.
            triggerRefreshInteractor.prepareForTrigger(RefreshSource.PUSH_NOTIFICATION)
                .doOnError {
                    ErrorReporter.reportNonFatal(
                        IOException("Hard trigger refresh failed. Device is in ${getDeviceIdleState()} state.")
                    )
                }
                .onErrorComplete()
        }
    }

    /**
     * A null PowerManager makes the nullable read null, which maps to UNKNOWN.
     */
    private fun getDeviceIdleState() = when (getPowerManager()?.isDeviceIdleMode) {
        true -> "IDLE"
        false -> "INTERACTIVE"
        else -> "UNKNOWN"
    }

    private fun getPowerManager(): PowerManager? {
        return try {
            // The safe cast gives null instead of throwing when the service is not a PowerManager.
            // Any exception from getSystemService is logged and also ends as null.
            context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        } catch (error: Throwable) {
            Logger2.log("Unable to get PowerManager instance - ${error.localizedMessage}")
            null
        }
    }

    // Messages without a "messageSource" entry come from outside the app and get their errors logged.
    private fun isExternalMessage(data: Map<String, String>): Boolean {
        return data["messageSource"] == null
    }

    /**
     * The external-message flag decides whether posting errors get logged.
     */
    private fun handleMetadata(
        notificationMetadata: NotificationMetadata,
        isLoggingErrorsEnabled: Boolean
    ) {
        displayNotification(
            notificationMetadata,
            isLoggingErrorsEnabled
        )
    }

    /**
     * Chain errors from messages that carry a messageSource are dropped without logging.
     */
    private fun logIfExternal(data: Map<String, String>, throwable: Throwable) {
        if (isExternalMessage(data)) {
            logError(throwable)
        }
    }

    /**
     * Filter step that keeps only present Optionals, so OptionalUnwrapper never receives an empty
     * one.
     */
    private class OptionalPresentFilter : Predicate<Optional<NotificationMetadata>> {

        override fun test(value: Optional<NotificationMetadata>): Boolean {
            return value.isPresent
        }
    }

    /**
     * Optional.get throws on an empty value, which the filter placed before this step rules out.
     */
    private class OptionalUnwrapper : Function<Optional<NotificationMetadata>, NotificationMetadata> {

        override fun apply(value: Optional<NotificationMetadata>): NotificationMetadata {
            return value.get()
        }
    }
}
