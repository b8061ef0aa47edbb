/*
 * Equal groupCodes yield equal notification ids; distinct codes may still collide.
 */
package app.feedback.injection

import app.trip3.QuabeVel

class NotificationIdFactory {
    fun notificationId(bound: QuabeVel): Int {
        return bound.groupCode.hashCode()
    }
}
