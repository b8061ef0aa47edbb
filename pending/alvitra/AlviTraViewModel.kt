package alvitra

import Qu.b_2
import Qu.h_2
import Qu.s_2
import Ru.c_2
import androidx.lifecycle.K_2
import androidx.lifecycle.LiveData
import boundevents.BoundEvent
import app.bounds.BoundByIdInteractor
import app.events.PublishEvent
import kv.g_2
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
    private val events = K_2<PublishEvent<BoundEvent>>()
    private val liveEvents: LiveData<PublishEvent<BoundEvent>> = events
    private val boundIdSubject = pv.a_2.a0<String>()
    private val boundIdFlowable: h_2<String> = boundIdSubject.T(Qu.a_2.LATEST)
    /**
     * Each submitted id triggers a lookup through getBoundByIdInteractor. Lookup failures go
     * through recoverFromError.
     */
    private val bounds = boundIdFlowable.t0 { boundId ->
        getBoundByIdInteractor.getBoundById(boundId)
            .recoverFromError().d0(h_2.V())
    }

    fun getBounds(): h_2<QuabeVel> {
        return bounds
    }

    fun getEvents() = liveEvents

    fun getTrackingData() = lastTrackingData

    /**
     * The result passes the mapped data, or AlviTraData.empty as the fallback, to
     * pushAlviTraDataEvent. Errors go to CrashReporter.reportError.
     */
    fun trackBound(): c_2 {
        val trackingData: s_2<AlviTraData> = bounds
            .S { alviTraDataMapper.toTrackingData(it) }
            .C()
            .y(AlviTraData.empty)
        return g_2.f(
            trackingData,
            CrashReporter::reportError,
            this::pushAlviTraDataEvent,
        )
    }

    fun submitBoundId(boundId: String) {
        boundIdSubject.d(boundId)
    }

    /**
     * On failure, a BoundEvent.Error is published first. The failure is then handed on, with
     * coreSchedulers.mainThread() applied.
     */
    private fun h_2<QuabeVel>.recoverFromError(): h_2<QuabeVel> {
        return c0 { throwable: Throwable ->
            b_2.z { emitError(throwable) }
                .g(h_2.y(throwable))
                .r0(coreSchedulers.mainThread())
        }
    }

    private fun emitError(throwable: Throwable) {
        val event = BoundEvent.Error(throwable)
        publish(PublishEvent(event))
    }

    private fun publish(publishEvent: PublishEvent<BoundEvent>) {
        events.m(publishEvent)
    }

    /**
     * The data is stored before publishing, so getTrackingData already returns it when
     * TrackingDataLoaded is observed.
     */
    private fun pushAlviTraDataEvent(alviTraData: AlviTraData) {
        lastTrackingData = alviTraData
        val event = BoundEvent.TrackingDataLoaded(alviTraData)
        publish(PublishEvent(event))
    }
}
