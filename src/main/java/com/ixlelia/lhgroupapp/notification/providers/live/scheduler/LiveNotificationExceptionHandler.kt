/*
 * Logs failures from live-notification coroutines instead of letting them reach the default
 * coroutine error handling.
 */
package com.ixlelia.lhgroupapp.notification.providers.live.scheduler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

class LiveNotificationExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the localized message is logged; the stack trace and context are dropped.
        Logger.log("LiveActivity: Error while starting live notification: ${exception.localizedMessage}")
    }
}
