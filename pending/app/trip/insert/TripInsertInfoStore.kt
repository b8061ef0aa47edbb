package app.trip.insert

import Qu.h_2

internal class TripInsertInfoStore {
    private val subject: pv.a_2<Boolean> = pv.a_2.b0(false)

    val flowable: h_2<Boolean> = subject.T(Qu.a_2.LATEST)

    fun markInsertDetected() = subject.d(true)

    /**
     * Only this resets the flag; detectTripInserts only ever sets it to true.
     */
    fun clearInsertDetected() = subject.d(false)
}
