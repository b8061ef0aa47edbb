/*
 * Streams tracking data for one bound. Each QuabeVel that BoundByIdInteractor emits for the id is
 * mapped through AlviTraDataMapper into an AlviTraData.
 */
package app.tracking7

import app.bounds.BoundByIdInteractor
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

class AlviTraDataFetcher(
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val alviTraDataMapper: AlviTraDataMapper
) {

    fun observeTrackingData(boundId: String): Flowable<AlviTraData> {
        return getBoundByIdInteractor.getBoundById(boundId)
            .map(AlviTraDataFunction(alviTraDataMapper))
    }

    /**
     * A named RxJava Function that only forwards each emitted bound to toTrackingData.
     */
    private class AlviTraDataFunction(
        private val mapper: AlviTraDataMapper
    ) : Function<QuabeVel, AlviTraData> {
        override fun apply(bound: QuabeVel): AlviTraData = mapper.toTrackingData(bound)
    }
}
