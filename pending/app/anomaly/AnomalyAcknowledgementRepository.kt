package app.anomaly

import Qu.b_2
import Qu.l_2
import app.datastore.BoundAnomalyAcknowledgementRepository
import app.json3.AcknowledgementRequest
import repository.BookingRemover

class AnomalyAcknowledgementRepository(
    private val anomalyAcknowledgementDataStorage: BoundAnomalyAcknowledgementRepository
) : BookingRemover {

    /**
     * Any acknowledgement that is found maps to true, and its contents are ignored.
     */
    override fun isAcknowledged(id: String): l_2<Boolean> {
        return anomalyAcknowledgementDataStorage.findAcknowledgement(id)
            .l { true }
    }

    /**
     * Saves an acknowledgement record for id.
     */
    override fun clearAcknowledgement(id: String): b_2 {
        return anomalyAcknowledgementDataStorage.saveAcknowledgement(AcknowledgementRequest(id))
    }

    /**
     * Deletes every acknowledgement whose id is not in idsToPreserve.
     */
    override fun clearAllExceptIds(idsToPreserve: List<String>): b_2 {
        return anomalyAcknowledgementDataStorage.deleteAcknowledgementsExcept(idsToPreserve)
    }
}
