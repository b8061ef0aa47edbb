/*
 * Receives push messages and token updates, and passes them to injected collaborators. For each
 * message, the data map goes to two places: obtainPayload runs in a coroutine on ioScope, and the
 * handler's handle is then called on the calling thread without waiting for that coroutine. A new
 * token is forwarded unchanged. All four lateinit fields must be injected before either callback
 * runs, or reading them throws.
 */
package com.ixlelia.lhgroupapp.notification

import com.google.firebase.messaging.RemoteMessage
import notification.interactor.NotificationPayloadInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging3.CrashReporter
import app.notification8.GroupAppMessagingServiceBase
import app.notification8.PushNotificationHandler
import app.notification8.PushTokenRefresher

class GroupAppMessagingService : GroupAppMessagingServiceBase() {

  @Inject
  lateinit var onNewTokenInteractor: PushTokenRefresher

  @Inject
  lateinit var remoteMessageHandler: PushNotificationHandler

  @Inject
  lateinit var notificationPayloadInteractor: NotificationPayloadInteractor

  @Inject
  lateinit var ioScope: CoroutineScope

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // The handler passed to launch forwards uncaught exceptions from the payload work to
    // CrashReporter.
    ioScope.launch(CoroutineExceptionHandler { _, exception ->
      CrashReporter.reportException(exception)
    }) {
      notificationPayloadInteractor.obtainPayload(remoteMessage.data)
    }
    // launch returns at once, so handle may run before or during obtainPayload and cannot rely on
    // its outcome.
    remoteMessageHandler.handle(remoteMessage.data)
  }

  override fun onNewToken(token: String) {
    onNewTokenInteractor.refresh(token)
  }
}
