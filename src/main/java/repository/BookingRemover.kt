package repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface BookingRemover {
    /**
     * Records the acknowledgement of the anomaly with the given id.
     */
    fun clearAcknowledgement(id: String): Completable

    fun clearAllExceptIds(idsToPreserve: List<String>): Completable

    /**
     * Callers must handle an empty Maybe besides true and false.
     */
    fun isAcknowledged(id: String): Maybe<Boolean>

}
