/*
 * Checks, records and prunes per-id acknowledgements by delegating each call to the bound
 * acknowledgement data store.
 */
package app.anomaly

import app.datastore.BoundAnomalyAcknowledgementRepository
import app.json3.BoundAnomalyAcknowledgement
import repository.BookingRemover
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class AnomalyAcknowledgementRepository(
    private val anomalyAcknowledgementDataStorage: BoundAnomalyAcknowledgementRepository
) : BookingRemover {

    override fun isAcknowledged(id: String): Maybe<Boolean> {
        // Any found record maps to true, and when none is found the Maybe stays empty, so this
        // never emits false.
        return anomalyAcknowledgementDataStorage.findAcknowledgement(id)
            .map { true }
    }

    override fun clearAcknowledgement(id: String): Completable {
        return anomalyAcknowledgementDataStorage.saveAcknowledgement(BoundAnomalyAcknowledgement(id))
    }

    override fun clearAllExceptIds(idsToPreserve: List<String>): Completable {
        return anomalyAcknowledgementDataStorage.deleteAcknowledgementsExcept(idsToPreserve)
    }
}
