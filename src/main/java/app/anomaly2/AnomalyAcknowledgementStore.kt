/*
 * Wraps the acknowledgement repository: it reports whether an id has been acknowledged, and it
 * clears one acknowledgement or all except a kept set. The clear calls pass straight through.
 */
package app.anomaly2

import repository.BookingRemover
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class AnomalyAcknowledgementStore(private val anomalyAcknowledgementRepository: BookingRemover) {

    fun isAcknowledged(id: String): Single<Boolean> {
        // Any value the lookup emits, even false, maps to true. A lookup that ends with no value
        // makes toSingle fail, and that failure, like any repository error, becomes false.
        return anomalyAcknowledgementRepository.isAcknowledged(id)
                .map(ConstantTrue.instance)
                .toSingle()
                .onErrorReturnItem(false)
    }

    fun clearAcknowledgement(id: String): Completable {
        return anomalyAcknowledgementRepository.clearAcknowledgement(id)
    }

    fun clearAcknowledgementsExcept(idsToPreserve: List<String>): Completable {
        return anomalyAcknowledgementRepository.clearAllExceptIds(idsToPreserve)
    }

    private class ConstantTrue : Function<Boolean, Boolean> {

        override fun apply(it: Boolean): Boolean = true

        companion object {

            val instance = ConstantTrue()
        }
    }
}
