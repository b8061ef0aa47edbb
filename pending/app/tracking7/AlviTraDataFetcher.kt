package app.tracking7

import app.bounds.BoundByIdInteractor
import app.trip3.QuabeVel

class AlviTraDataFetcher(
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val alviTraDataMapper: AlviTraDataMapper
) {

    /**
     * Whatever the lookup yields for this id is passed through the mapper.
     */
    fun observeTrackingData(boundId: String): Qu.h_2<AlviTraData> {
        return getBoundByIdInteractor.getBoundById(boundId)
            .map(AlviTraDataFunction(alviTraDataMapper))
    }

    /**
     * Wraps the mapper as the function that map expects.
     */
    private class AlviTraDataFunction(
        private val mapper: AlviTraDataMapper
    ) : Uu.h_2<QuabeVel, AlviTraData> {
        override fun apply(bound: QuabeVel): AlviTraData = mapper.toTrackingData(bound)
    }
}
