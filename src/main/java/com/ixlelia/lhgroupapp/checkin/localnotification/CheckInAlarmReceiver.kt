/*
 * Turns an intent carrying check-in extras into a posted notification: onReceive defers to the
 * superclass, drops null arguments and calls handleIntent, which reads the extras, has the
 * injected builder make the notification and has the injected poster show it. The injected
 * lateinit fields must be set before handleIntent runs.
 */
package com.ixlelia.lhgroupapp.checkin.localnotification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidext.getParcelableCompat
import app.checkin.notification.CheckInNotificationBuilder
import checkinnotification.Flight
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.coroutines2.DispatcherProvider
import javax.inject.Inject
import app.notification8.NotificationPoster

class CheckInAlarmReceiver : Flight() {

    @Inject lateinit var checkInOpenNotificationFactory: CheckInNotificationBuilder
    @Inject lateinit var  notificationDisplayer: NotificationPoster
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    private val compositeDisposable = CompositeDisposable()

    companion object {}

    private fun showNotification(notificationId: Int, notification: Notification) {
        // The tag is constant, so only the id separates the notifications posted here.
        notificationDisplayer.postNotificationWithTag(notificationId, "Check-In Open", notification)
    }

    private fun readPendingIntent(bundle: Bundle): PendingIntent? {
        return bundle.getParcelableCompat("checkInOpenPendingIntent", PendingIntent::class.java)

    }

    private fun readNotificationId(bundle: Bundle): Int {
        // A missing id falls back to 0, so every intent without one shares id 0.
        return bundle.getInt("checkInOpenNotificationId", 0)
    }

    private fun readTitle(bundle: Bundle): String?{
        return bundle.getString("checkInOpenNotificationTitle")
    }

    private fun readDescription(bundle: Bundle): String?{
        return bundle.getString("checkInOpenNotificationDescription")
    }

    private fun handleIntent(intent: Intent) {
        // Without extras or a pending intent nothing is posted; title and description may be null
        // and pass through as they are.
        val bundle = intent.extras ?: return
        val pendingIntent = readPendingIntent(bundle) ?: return
        val notificationId = readNotificationId(bundle)
        val title = readTitle(bundle)
        val description = readDescription(bundle)
        val notification = checkInOpenNotificationFactory.buildNotification(title, description, pendingIntent)
        showNotification(notificationId, notification)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        handleIntent(intent)

    }
}
