/*
 * Removes the after-flight feedback notification for each given bound, identified by a fixed tag
 * plus an id derived from the bound's groupCode.
 */
package app.feedback.injection

import app.notification8.NotificationCompatFacade
import app.trip3.QuabeVel
import bounds.BoundsCallback

class NotificationCanceller(
    private val notificationCleaner: NotificationCompatFacade,
    private val afterFlightFeedbackNotificationIDFactory: NotificationIdFactory
) : BoundsCallback {

    override fun notifyBounds(bounds: List<QuabeVel>) {
        bounds.forEach { quabeVel ->
            notificationCleaner.cancelWithTag(
                TAG,
                afterFlightFeedbackNotificationIDFactory.notificationId(quabeVel)
            )
        }
    }

    private companion object {
        /**
         * Only notifications posted with exactly this tag and the same id are removed.
         */
        const val TAG = "After flight feedback"
    }
}
