/*
 * Broadcasts events through a PublishSubject. Subscribers to observe get only events emitted after
 * they subscribe, and slow ones keep just the latest.
 */
package app.common

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class EventSource<Event : Any> {
    private val subject = PublishSubject.create<Event>()

    open fun observe(): Flowable<Event> {
        return subject.toFlowable(BackpressureStrategy.LATEST)
    }

    open fun emit(event: Event) {
        subject.onNext(event)
    }
}
