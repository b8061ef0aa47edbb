/*
 * Turns an alarm broadcast into a posted notification. onReceive passes a non-null intent to
 * processAlarmIntent. That method reads the pending intent, text, id, duration and optional teaser
 * path from the extras, and it stops silently when the pending intent or the text is missing. With
 * a teaser path, the bitmap is loaded on the computation scheduler while goAsync holds the
 * broadcast open. Without a path, or when loading fails, the notification is built with an empty
 * image. Every route ends in NotificationFactory.buildNotification followed by
 * NotificationPoster.postNotification.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidext.getParcelableCompat
import app.logging3.CrashReporter
import menualarm.BaseAlarmReceiver
import onboard.notification.NotificationFactory
import onboard.notification.CalteVioBitmapLoader
import app.notification8.NotificationPoster
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.coroutines2.DispatcherProvider
import java.util.Optional
import javax.inject.Inject

class CalteVioAlarmReceiver : BaseAlarmReceiver() {

    @Inject
    lateinit var factory: NotificationFactory

    @Inject
    lateinit var imageFactory: CalteVioBitmapLoader

    @Inject
    lateinit var notificationDisplayer: NotificationPoster

    @Inject
    lateinit var coreSchedulers: DispatcherProvider

    /**
     * getLong without a default returns 0 when the key is absent, so a missing duration reaches
     * the factory as 0.
     */
    private fun Bundle.readFlightDuration(): Long = getLong("obdFlightDuration")

    /**
     * A missing id falls back to 0, so every alarm lacking an id is posted under the same id 0.
     */
    private fun Bundle.readNotificationId(): Int = getInt("notificationId", 0)

    /**
     * Read with an explicit class so the value comes back typed as PendingIntent; an absent entry
     * gives null, which stops processing.
     */
    private fun Bundle.readPendingIntent(): PendingIntent? =
        getParcelableCompat("obdPendingIntent", PendingIntent::class.java)

    private fun Bundle.readFlightTeaserPath(): String? = getString("obdFlightTeaserPath")

    private fun Bundle.readFlightText(): String? = getString("obdFlightText")

    private fun processAlarmIntent(intent: Intent) {
        // Null extras mean nothing is posted at all.
        intent.extras?.let { bundle ->
            val pendingIntent = bundle.readPendingIntent() ?: return
            val notificationText = bundle.readFlightText() ?: return
            val notificationId = bundle.readNotificationId()
            val notificationDuration = bundle.readFlightDuration()
            val resourcePath = bundle.readFlightTeaserPath()

            // A non-null teaser path always takes the image route; only a null path posts at once
            // without an image.
            resourcePath?.let {
                showNotificationWithImage(
                    it,
                    pendingIntent,
                    notificationDuration,
                    notificationText,
                    notificationId)
            } ?: showNotificationWithoutImage(
                pendingIntent,
                notificationDuration,
                notificationText,
                notificationId)
        }
    }

    private fun postNotification(notificationId: Int, notification: Notification) {
        notificationDisplayer.postNotification(notificationId, notification)
    }

    private fun showNotificationWithImage(
        resourcePath: String,
        pendingIntent: PendingIntent,
        notificationDuration: Long,
        notificationText: String,
        notificationId: Int
    ) {
        // Keeps the broadcast alive until the image has been loaded
        val pendingResult = goAsync()
        // Both subscription and observation use the computation scheduler, so loading, building
        // and posting all run off the receiver thread; doFinally calls finish after either
        // callback, releasing the broadcast once.
        imageFactory.loadBitmap(resourcePath)
            .subscribeOn(coreSchedulers.computation())
            .observeOn(coreSchedulers.computation())
            .doFinally { pendingResult.finish() }
            .subscribeBy(
                onError = {
                    CrashReporter.reportExceptionWithMessage(
                        it,
                        "Error when creating OBD notification image")
                    showNotificationWithoutImage(
                        pendingIntent,
                        notificationDuration,
                        notificationText,
                        notificationId)
                },
                onSuccess = {
                    postNotification(
                        notificationId,
                        factory.buildNotification(
                            pendingIntent,
                            notificationDuration,
                            notificationText,
                            it))
                }
            )
    }

    private fun showNotificationWithoutImage(
        pendingIntent: PendingIntent,
        notificationDuration: Long,
        notificationText: String,
        notificationId: Int
    ) {
        // This also serves as the fallback from the image route's onError, so there it runs on the
        // computation scheduler, and otherwise on the receiver's thread.
        postNotification(
            notificationId,
            factory.buildNotification(
                pendingIntent,
                notificationDuration,
                notificationText,
                Optional.empty()))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // A null context or intent is ignored, but only after the base class's onReceive has
        // already run.
        if (context != null && intent != null) {
            processAlarmIntent(intent)
        }
    }
}
