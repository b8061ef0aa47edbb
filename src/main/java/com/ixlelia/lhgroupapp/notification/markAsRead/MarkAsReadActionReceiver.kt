/*
 * Handles the mark-as-read broadcast for a notification. It reads the notificationId and type
 * extras, removes the visible notification at once, and then launches an asynchronous dismiss of
 * the same id in the injected coroutine scope. Broadcasts without extras or without a
 * notificationId do nothing beyond the base receiver's handling.
 */
package com.ixlelia.lhgroupapp.notification.markAsRead

import android.content.Context
import android.content.Intent
import app.coroutines.CoroutineExceptionHandlers
import app.notification.markread.MarkAsReadBaseReceiver
import app.notification11.NotificationStore
import app.notification8.NotificationCompatFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarkAsReadActionReceiver : MarkAsReadBaseReceiver() {

    @Inject
    lateinit var messageCenterMarkMessageAsReadInteractor: NotificationStore

    @Inject
    lateinit var notificationCleaner: NotificationCompatFacade

    @Inject
    lateinit var coroutineScope: CoroutineScope

    private fun handleIntent(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            val notificationId = extras.getString("notificationId")
            if (notificationId != null) {
                // The tag is the type extra, or empty when absent, and the numeric id is
                // notificationId.hashCode().
                notificationCleaner.cancelWithTag(extras.getString("type", "")!!, notificationId.hashCode())
                // The dismiss runs in the injected scope, so onReceive returns without waiting.
                // Its failures go to the shared exception handler.
                coroutineScope.launch(CoroutineExceptionHandlers.exceptionHandler) {
                    messageCenterMarkMessageAsReadInteractor.dismiss(notificationId)
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // handleIntent reads the lateinit fields, so they must be injected before it runs;
        // otherwise access throws.
        super.onReceive(context, intent)
        if (context != null && intent != null) {
            handleIntent(intent)
        }
    }
}
