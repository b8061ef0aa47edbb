/*
 * Contract for starting a push subscription as one Completable.
 */
package app.notification.subscription

import io.reactivex.rxjava3.core.Completable

interface PushSubscriber {
    fun subscribe(): Completable
}
