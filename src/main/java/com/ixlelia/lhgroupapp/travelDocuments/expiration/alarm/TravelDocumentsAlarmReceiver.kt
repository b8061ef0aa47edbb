/*
 * Turns an expiration alarm broadcast into a shown travel document notification. onReceive first
 * injects the depot and schedulers through the application context, then handleIntent rebuilds a
 * reminder from three intent extras and scheduleReminder hands it to the depot on the io
 * scheduler. goAsync keeps the broadcast pending until the notification stream ends.
 */
package com.ixlelia.lhgroupapp.travelDocuments.expiration.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import disposables.DisposableGroup
import documents.DocumentExpirationNotificationDepot
import documents.TravelDocumentType
import injection.TravelDocumentsBroadcastReceiverComponentProvider
import java.util.UUID
import javax.inject.Inject
import logging.logDebug
import reminders.DocumentExpirationReminder
import reporting.ErrorReporter
import schedulers.CoreSchedulers

class TravelDocumentsAlarmReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var documentExpirationNotificationDepot: DocumentExpirationNotificationDepot

    @Inject
    internal lateinit var coreSchedulers: CoreSchedulers

    private val disposables = DisposableGroup()

    override fun onReceive(context: Context?, intent: Intent?) {
        // The framework normally supplies both, but a null one means nothing can be injected or
        // read, so the broadcast is ignored.
        if (context == null || intent == null) {
            return
        }
        // The lateinit fields are only set here, so this must succeed before handleIntent touches
        // them; an application that does not implement the provider gets the error reported and
        // the alarm dropped.
        try {
            (context.applicationContext as TravelDocumentsBroadcastReceiverComponentProvider)
                .travelDocumentsBroadcastReceiverComponent().inject(this)
        } catch (castException: ClassCastException) {
            ErrorReporter.report(castException)
            return
        }

        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val extras = intent.extras ?: return
        val reminder = parseReminder(extras) ?: return

        scheduleReminder(reminder)
    }

    private fun parseReminder(bundle: Bundle): DocumentExpirationReminder? {
        // All three extras are required: any missing one makes the result null, so no notification
        // is shown. The type travels as a string and valueOf needs the exact enum constant name.
        val reminderUuid = bundle.getSerializable("documentExpirationReminderUuid") as UUID?
        val reminderExpiryTime = bundle.getSerializable("documentExpirationReminderMillis") as Long?
        val reminderType = (bundle.getSerializable("documentExpirationReminderType") as String?)?.let { documentTypeName ->
            TravelDocumentType.valueOf(documentTypeName)
        }

        if (reminderUuid == null || reminderExpiryTime == null || reminderType == null) {
            return null
        }

        return DocumentExpirationReminder(reminderUuid, reminderExpiryTime, reminderType)
    }

    private fun scheduleReminder(reminder: DocumentExpirationReminder) {
        // Keeps the broadcast alive until the notification work has completed.
        val pendingResult = goAsync()

        logDebug("Expiration alarm fired for ${reminder.reminderId}")

        disposables.add(
            documentExpirationNotificationDepot
                .showTravelDocumentExpirationNotification(reminder)
                .subscribeOn(coreSchedulers.io())
                .observeOn(coreSchedulers.io())
                .doFinally {
                    // doFinally runs on completion, error or disposal, so the pending broadcast is
                    // finished in each case.
                    pendingResult.finish()
                }
                .subscribe()
        )
    }
}
