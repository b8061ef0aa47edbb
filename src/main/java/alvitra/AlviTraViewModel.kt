/*
 * Turns submitted bound ids into a stream of QuabeVel values and a one-shot tracking result, and
 * reports outcomes as LiveData events. submitBoundId feeds a BehaviorSubject. bounds starts a
 * fresh lookup for each id and posts BoundEvent.Error when a lookup fails. trackBound maps the
 * first bound to AlviTraData, stores it and posts BoundEvent.TrackingDataLoaded.
 */
package alvitra

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.boundevent.BoundEvent
import app.bounds.BoundByIdInteractor
import app.events.PublishEvent
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.logging3.CrashReporter
import app.coroutines2.DispatcherProvider
import app.tracking7.AlviTraData
import app.tracking7.AlviTraDataMapper
import app.trip3.QuabeVel

class AlviTraViewModel(
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val alviTraDataMapper: AlviTraDataMapper,
    private val coreSchedulers: DispatcherProvider
) {
    /**
     * Only pushAlviTraDataEvent sets this. It stays null until the first tracking data is
     * delivered.
     */
    private var lastTrackingData: AlviTraData? = null
    private val events = MutableLiveData<PublishEvent<BoundEvent>>()
    /**
     * A read-only view that getEvents hands out, so callers can observe events but cannot post
     * them.
     */
    private val liveEvents: LiveData<PublishEvent<BoundEvent>> = events
    /**
     * A BehaviorSubject replays the latest id to each new subscriber, so trackBound called after
     * submitBoundId still sees that id; before any id is submitted, subscribers just wait.
     */
    private val boundIdSubject = BehaviorSubject.create<String>()
    private val boundIdFlowable: Flowable<String> = boundIdSubject.toFlowable(BackpressureStrategy.LATEST)
    /**
     * switchMap drops the lookup for the previous id once a new id arrives. A failed lookup first
     * posts an error event and is then replaced by a Flowable that never emits, so the failure
     * does not end bounds and later ids are still looked up.
     */
    private val bounds = boundIdFlowable.switchMap { boundId ->
        getBoundByIdInteractor.getBoundById(boundId)
            .recoverFromError().onErrorResumeWith(Flowable.never())
    }

    /**
     * The stream is cold, so each subscriber, including trackBound, runs its own lookup for the
     * current id.
     */
    fun getBounds(): Flowable<QuabeVel> {
        return bounds
    }

    fun getEvents() = liveEvents

    fun getTrackingData() = lastTrackingData

    /**
     * The result passes the mapped data, or AlviTraData.empty as the fallback, to
     * pushAlviTraDataEvent. Errors go to CrashReporter.reportError.
     */
    fun trackBound(): Disposable {
        // firstOrError takes only the first bound, and the subscription then ends. If the mapper
        // throws, the result is AlviTraData.empty instead.
        val trackingData: Single<AlviTraData> = bounds
            .map { alviTraDataMapper.toTrackingData(it) }
            .firstOrError()
            .onErrorReturnItem(AlviTraData.empty)
        return trackingData.subscribeBy(
            CrashReporter::reportError,
            this::pushAlviTraDataEvent,
        )
    }

    fun submitBoundId(boundId: String) {
        boundIdSubject.onNext(boundId)
    }

    private fun Flowable<QuabeVel>.recoverFromError(): Flowable<QuabeVel> {
        // emitError runs on the main-thread scheduler before the original error is raised again,
        // and the caller in bounds then swallows it.
        return onErrorResumeNext { throwable: Throwable ->
            Completable.fromCallable { emitError(throwable) }
                .andThen(Flowable.error<QuabeVel>(throwable))
                .subscribeOn(coreSchedulers.mainThread())
        }
    }

    private fun emitError(throwable: Throwable) {
        val event = BoundEvent.Error(throwable)
        publish(PublishEvent(event))
    }

    private fun publish(publishEvent: PublishEvent<BoundEvent>) {
        // postValue hands the event to the main thread; if several events are posted before it
        // runs, observers receive only the latest one.
        events.postValue(publishEvent)
    }

    private fun pushAlviTraDataEvent(alviTraData: AlviTraData) {
        // The data is stored before the event is published, so an observer that reacts to the
        // event already reads the new value through getTrackingData.
        lastTrackingData = alviTraData
        val event = BoundEvent.TrackingDataLoaded(alviTraData)
        publish(PublishEvent(event))
    }
}
