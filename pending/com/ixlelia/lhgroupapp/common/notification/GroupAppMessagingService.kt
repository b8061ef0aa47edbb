/*
 * Receives push messages and token refreshes and hands each to an injected handler that returns an
 * Rx stream. Errors are logged or sent to the crash reporter instead of being thrown. Every
 * subscription is kept so that onDestroy can cancel work that is still running.
 */
package com.ixlelia.lhgroupapp.common.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.logging3.CrashReporter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import messaging.RemoteMessageHandler
import serviceinjection.serviceComponent
import token.NewTokenInteractor

class GroupAppMessagingService : FirebaseMessagingService() {

    @Inject lateinit var remoteMessageHandler: RemoteMessageHandler
    @Inject lateinit var onNewTokenInteractor: NewTokenInteractor
    private val disposables = CompositeDisposable()
    private var pendingDisposable: Disposable? = null

    override fun onCreate() {
        // Injection runs before super.onCreate, so the injected fields are set before any message
        // or token callback can use them.
        serviceComponent(this).inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        pendingDisposable?.dispose()
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log("Refreshed push notification token")
        // Only errors are observed. The subscription is added to disposables, which onDestroy
        // clears.
        onNewTokenInteractor.onNewToken(token)
            .subscribeBy(
                onError = { CrashReporter.reportException(it) }
            )
            .addTo(disposables)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handling still in progress for the previous message keeps running. Its subscription is
        // held so onDestroy can cancel it.
        pendingDisposable?.addTo(disposables)
        // Only the latest message's subscription is held here. An earlier one is moved into
        // disposables just above, so both stay cancellable.
        pendingDisposable = remoteMessageHandler.handle(remoteMessage.data)
            .subscribeBy(
                onError = ::onNotificationError
        )
    }

    /**
     * Handles the error without rethrowing it, so a failed notification does not end the
     * subscription with an unhandled error.
     */
    private fun onNotificationError(error: Throwable) {
        Logger.log("Error when handling notification - ${error.localizedMessage}", error)
        CrashReporter.reportException(error)
    }
}
